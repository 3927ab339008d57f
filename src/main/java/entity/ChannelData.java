package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A row of local_channel_data_table: a JSON document stored under its url (one row per url).
 */
@Entity(tableName = "local_channel_data_table", indices = {@Index(value = "url", unique = true)})
public class ChannelData {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "db_id")
    public int id;
    public String url;
    public String json;
}
