package privevio;

import alert2.IllustrationAlert;
import presenter.BasePresenter;

/**
 * Presenter that keeps a reference to its {@link IllustrationAlert}
 */
public final class ProtoWrapper extends BasePresenter {
    public final IllustrationAlert alert;

    public ProtoWrapper(IllustrationAlert illustrationAlert) {
        super(illustrationAlert);
        alert = illustrationAlert;
    }

}
