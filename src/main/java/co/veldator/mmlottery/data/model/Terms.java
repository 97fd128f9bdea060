/*
 * Wraps one terms string; TermsActivity builds one per entry of its string array.
 */
package co.veldator.mmlottery.data.model;

public class Terms {
    String termsTitle;

    public Terms(String termsTitle) {
        this.termsTitle = termsTitle;
    }

    public String getTermsTitle() {
        return termsTitle;
    }

    public String setTermsTitle() {
        return termsTitle;
    }
}
