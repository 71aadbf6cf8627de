/*
 * Holds one shared factory that maps state codes to new state view objects, plus helpers that
 * build the page for a given state in one call. Each helper asks the factory for a fresh state
 * view and returns its inflated view, or returns null when the factory has no view for that code.
 */
package com.ca.jalvabex.customer.widget.state;

import android.content.Context;
import android.view.View;

public class StateViewFactory {

    /**
     * Set once in the static initializer and never reassigned in this class.
     */
    private static BaseStateView.Factory sFactory;

    static{
        sFactory = new StateViewFactoryWrapper();
    }

    public static BaseStateView.Factory get(){
        return sFactory;
    }

    public static class StateViewFactoryWrapper implements BaseStateView.Factory{

        @Override
        public BaseStateView create(int state) {
            if(state == IStateView.EMPTY){
                return new EmptyStateView();
            }else if(state == IStateView.ERROR){
                return new ServerErrorStateView();
            }else if(state == IStateView.LOADING){
                return new LoadingStateView();
            }else if(state == IStateView.RESET){
                return new ResetScreenStateView();
            }
            // BACK and any unknown code give null.
            return null;
        }
    }

    public static View getEmptyView(Context context){
        BaseStateView baseStateView = sFactory.create(IStateView.EMPTY);
        if(baseStateView != null){
            // These helpers set no reload listener, so the reload buttons on views they build do
            // nothing when tapped.
            return baseStateView.create(context);
        }
        return null;
    }

    public static View getErrorView(Context context){
        BaseStateView baseStateView = sFactory.create(IStateView.ERROR);
        if(baseStateView != null){
            return baseStateView.create(context);
        }
        return null;
    }

    public static View getLoadingView(Context context){
        BaseStateView baseStateView = sFactory.create(IStateView.LOADING);
        if(baseStateView != null){
            return baseStateView.create(context);
        }
        return null;
    }

    public static View getResetView(Context context){
        BaseStateView baseStateView = sFactory.create(IStateView.RESET);
        if(baseStateView != null){
            return baseStateView.create(context);
        }
        return null;
    }

}
