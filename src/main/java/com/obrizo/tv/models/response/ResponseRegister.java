/*
 * Declares no fields, so only the type itself carries meaning.
 */
package com.obrizo.tv.models.response;

public class ResponseRegister {
}
