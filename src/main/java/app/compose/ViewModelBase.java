/*
 * Presenter that keeps the OfferAlert it was built with and calls next(3) on the shared
 * NumberSource whenever it is constructed.
 */
package app.compose;

import alert2.OfferAlert;

import numbers.NumberSource;

import presenter.BasePresenter;

public final class ViewModelBase extends BasePresenter {
    public final OfferAlert state;

    public ViewModelBase(OfferAlert state) {
        super(state);
        this.state = state;
        NumberSource.shared.next(3);
    }
}
