/*
 * Holds token_type, access_token and a separate stream_token, plus the Customer record.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.Customer;

public class ResponseLogin {
    public String token_type;
    public String access_token;
    public String stream_token;
    public Customer customer;
}
