package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A row of language_data_table: a language (its JSON) stored under its url (one row per url).
 */
@Entity(tableName = "language_data_table", indices = {@Index(value = "url", unique = true)})
public class LanguageData {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "db_id")
    public int id;
    public String url;
    public String json;
}
