package app.galdaza.jobs;

import com.misadex.ui.galdaza.ProductBaseActivity;

public interface ProductBaseInjector
{
    void injectActivity(ProductBaseActivity activity);
}
