/*
 * Holds the sign-in and registration texts: top-level strings for the login form and its errors,
 * plus one nested group per screen or popup. Every group is plain strings filled by Gson, and no
 * method here reads them.
 */
package com.obrizo.tv.models.model;

import com.google.gson.annotations.SerializedName;

public class LoginLabels {
    public String username_placeholder;
    public String password_placeholder;
    public String mac_address_label;
    public String expired_error;
    public String max_conn_error;
    public String btn;
    public String no_account;
    public String user_no_account;
    public String welcome;
    /**
     * The JSON keys "1p" and "2p" start with a digit and cannot be Java field names, so they are
     * mapped to firstLabel and secondLabel.
     */
    @SerializedName("1p")
    public String firstLabel;
    @SerializedName("2p")
    public String secondLabel;
    public WelcomeScreenLabel welcome_screen;
    public ExpiredScreenLabel expired_screen;
    public CallCenterLabel call_center_screen;
    public LoginScreenLabel login_screen;
    public RegisterScreenLabel register_screen;
    public VerificationCodePopLabel verification_code_popup;

    public static class WelcomeScreenLabel {
        public String heading;
        public String sign_in_description;
        public String sign_in_btn;
        public String or_label;
        public String try_free_btn;
        public String qr_code_description;
        public String mobile_registration_label;
    }

    public static class ExpiredScreenLabel {
        public String heading;
        public String description;
        public String sign_in_description;
        public String sign_in_btn;
    }

    public static class CallCenterLabel {
        public String heading;
        public String description;
    }

    public static class LoginScreenLabel {
        public String heading;
        public String username_label;
        public String password_label;
        public String confirm_btn;
    }

    /**
     * confirm_btn comes first here, but Gson matches fields by name, so field order does not
     * matter.
     */
    public static class RegisterScreenLabel {
        public String confirm_btn;
        public String heading;
        public String name_label;
        public String address_label;
        public String phone_label;
        public String email_label;
        public String mandatory_data_label;
        public String i_agree_label;
        public String privacy_policy_btn;
    }

    public static class VerificationCodePopLabel {
        public String description;
        public String send_code_btn;
        public String code_not_sent;
    }
}
