/*
 * Wraps the list of M3uList entries under the m3u_lists field.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.M3uList;

import java.util.List;

public class ResponseM3uLists {
    public List<M3uList> m3u_lists;
}
