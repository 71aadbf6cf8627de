/*
 * Extends the goods landing contract for a new-user variant, adding only one more refresh entry
 * point to the presenter.
 */
package com.ca.jalvabex.customer.app.restaurants;

public interface NewUserGoodsLandingContact {
    interface View extends GoodsLandingContact.View{

    }


    interface Presenter extends GoodsLandingContact.Presenter{

        void refreshNewUserGoodsLanding();
    }
}
