/*
 * Holds an email, a website, a QR image URL and a list of CallCenterCountry entries under
 * call_center_phones.
 */
package com.obrizo.tv.models.response;

import com.obrizo.tv.models.model.CallCenterCountry;

import java.util.List;

public class ResponseRegisterInfo {
    public String email;
    public String website;
    public String qr_code_img_url;
    public List<CallCenterCountry> call_center_phones;
}
