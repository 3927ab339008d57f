package q5;

import io.reactivex.functions.Function;

/**
 * Merged lambda: C reads the campaign id of an impression.
 */
public final class a_2 implements Function {

    public static final a_2 C = new a_2(2);

    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        return ((campaigns.Impression) o).getCampaignId();
    }
}
