/*
 * Player screen texts: labels, two button captions, the radio player text, stream and connection
 * error messages and the catchup status.
 */
package com.obrizo.tv.models.model;

public class PlayerLabels {
    public String local_label;
    public String m3u_url_label;
    public String app_menu_btn;
    public String back_to_player_btn;
    public String radio_player_text;
    public String stream_error;
    public String bad_internet_error;
    public String fta_label;
    public String emiter_label;
    public String catchup_status;
}
