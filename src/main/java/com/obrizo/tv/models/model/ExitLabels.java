/*
 * Three strings for an exit prompt: question, cancel and confirm labels.
 */
package com.obrizo.tv.models.model;

public class ExitLabels {
    public String question;
    public String cancel_btn;
    public String confirm_btn;
}
