package app.storage;

import entity.LanguageData;

import vd.n_2;

public interface LanguageDao {
    /**
     * The implementation replaces any row that conflicts with the inserted one.
     */
    void insertLanguage(LanguageData languageData);

    n_2<LanguageData> findLanguageByUrl(String url);
}
