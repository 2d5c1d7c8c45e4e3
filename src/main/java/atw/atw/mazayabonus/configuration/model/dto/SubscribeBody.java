/*
 * Holder for a language value, an API token and a list of subcategory id strings; it has no
 * accessors, so all three are fixed when constructed.
 */
package atw.atw.mazayabonus.configuration.model.dto;

import java.util.ArrayList;

public class SubscribeBody {

    private String lang;
    private String api_token;
    private ArrayList<String> subcategories;

    public SubscribeBody(String lang, String api_token, ArrayList<String> subcategories) {
        this.lang = lang;
        this.api_token = api_token;
        // The caller's list is stored by reference, so the caller's later changes to it show here.
        this.subcategories = subcategories;
    }
}
