/*
 * Hilt component contract that fills the injected fields of a ShopListFragment.
 */
package app.shoplists.jobs;

import com.misadex.ui.shoplists.ShopListFragment;

public interface ShopListFragmentInjector {
    void injectShopListFragment(ShopListFragment fragment);
}
