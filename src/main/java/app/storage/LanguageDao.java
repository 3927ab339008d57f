/*
 * Declares storing one language row and fetching one by url.
 */
package app.storage;

import entity.LanguageData;

import io.reactivex.Single;

public interface LanguageDao {
    void insertLanguage(LanguageData languageData);

    Single<LanguageData> findLanguageByUrl(String url);
}
