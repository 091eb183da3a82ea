/*
 * Wires the app's object graph for Dagger Hilt by hand. The root component holds
 * DoubleCheck-wrapped providers for the ListDatabase and six stores built on it. Nested builders
 * create the retained, activity, fragment and view model components, and each keeps a reference to
 * its parent. View models are built on demand by ViewModelSwitchingProvider, which takes its
 * stores from the root component. The activity component hands Hilt a factory that knows the six
 * view model class names.
 */
package app.injection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import javax.inject.Provider;

import com.misadex.MainActivity;
import com.misadex.SmartShoppingListApplication;
import com.misadex.model.ListDatabase;
import com.misadex.ui.cards.CardsFragment;
import com.misadex.ui.cards.CardsViewModel;
import com.misadex.ui.products.ProductsViewModel;
import com.misadex.ui.products.ShopListProductsActivity;
import com.misadex.ui.galdaza.ProductBaseActivity;
import com.misadex.ui.galdaza.ProductBaseViewModel;
import com.misadex.ui.shoplists.ShopListFragment;
import com.misadex.ui.shoplists.ShopListViewModel;
import com.misadex.ui.quaroto.QuaroToActivity;
import com.misadex.ui.quaroto.QuaroToViewModel;
import com.misadex.ui.templatesproducts.TemplateListProductsActivity;
import com.misadex.ui.templatesproducts.DalvaDexViewModel;

import app.shopping.dao.CardStore;
import app.shopping.dao.ProductInserter;
import app.shopping.dao.ProductStore;
import app.shopping.dao.ShopListStore;
import app.shopping.dao.TemplateListStore;
import app.shopping.dao.TemplateProductStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Root component, one per application, created by the component supplier in BaseApplication.
 */
public final class AppComponent extends AppComponentBase {

    /**
     * Same object as this, handed to child builders so they can reach the root providers.
     */
    public final AppComponent selfComponent = this;
    /**
     * Holds the application context; SwitchingProvider case 1 reads the context from it to build
     * the database.
     */
    public final ApplicationContextModule applicationContextModule;
    /**
     * SwitchingProvider ids: 1 database, 0 CardStore, 2 ProductStore, 3 ProductInserter, 4
     * ShopListStore, 5 TemplateProductStore, 6 TemplateListStore. Each field name below is used as
     * it stands and does not match its store's type name in every case.
     */
    public Provider<ListDatabase> databaseProvider;
    public Provider<CardStore> cardsDaoProvider;
    public Provider<ProductStore> productBaseDaoProvider;
    public Provider<ProductInserter> productsDaoProvider;
    public Provider<ShopListStore> shopListDaoProvider;
    public Provider<TemplateProductStore> dalvaDexDaoProvider;
    public Provider<TemplateListStore> quaroToDaoProvider;

    /**
     * Called once from BaseApplication.onCreate, before super.onCreate.
     */
    @Override
    public void inject(SmartShoppingListApplication smartShoppingListApplication) {
    }

    @Override
    public RetainedComponentBuilder retainedComponentBuilder(){
        // Each call makes a fresh builder bound to this root component.
        return new RetainedComponentBuilder(selfComponent);
    }

    /**
     * Builder with no inputs: each build call creates a new ActivityRetainedComponent tied to the
     * root component.
     */
    public static final class RetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        public final AppComponent appComponent;
        public RetainedComponentBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(appComponent);
        }
    }

    /**
     * Set the handle with savedStateHandle before build; a builder left unset passes null to the
     * component.
     */
    public static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;
        public SavedStateHandle savedStateHandle;
        public ViewModelComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Builds a new ViewModelComponent each time, so its view model providers are not
            // shared between builds.
            return new ViewModelComponent(appComponent, retainedComponent, savedStateHandle);
        }
    }

    /**
     * Call fragment before build. The fragment component it makes takes its view model factory
     * from the parent activity component.
     */
    public static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;
        public final ActivityComponent activityComponent;
        public Fragment fragment;
        public FragmentComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            // The parent activity component is passed on so FragmentComponent can delegate
            // getHiltInternalFactoryFactory to it.
            return new FragmentComponent(appComponent, retainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Call activity before build; each build gives a new ActivityComponent under the same retained
     * component.
     */
    public static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;
        public Activity activity;
        public ActivityComponentBuilder(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            return new ActivityComponent(appComponent, retainedComponent, activity);
        }
    }

    /**
     * Holds one switching provider per view model. Ids 0 to 5 select the class in
     * ViewModelSwitchingProvider.get, in the same order as the names put into getHiltViewModelMap.
     */
    public static final class ViewModelComponent extends ViewModelBase {
        public final AppComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;
        public final ViewModelComponent selfViewModel = this;
        public Provider<CardsViewModel> cardsViewModelProvider;
        public Provider<ProductBaseViewModel> productBaseViewModelProvider;
        public Provider<ProductsViewModel> productsViewModelProvider;
        public Provider<ShopListViewModel> shopListViewModelProvider;
        public Provider<DalvaDexViewModel> dalvaDexViewModelProvider;
        public Provider<QuaroToViewModel> quaroToViewModelProvider;

        /**
         * Builds a new six-entry map on each call. Hilt's view model factory finds the provider
         * for a requested view model under its class name.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap(){
            MapBuilder mapBuilder = MapBuilder.newMapBuilder(6);
            // Keys are the view models' class names
            Provider<CardsViewModel> cvmp = cardsViewModelProvider;
            // These keys must match the class names listed in ActivityComponent, or a view model
            // cannot be looked up.
            mapBuilder.put("com.misadex.ui.cards.CardsViewModel", cvmp);
            Provider<ProductBaseViewModel> pbvmp = productBaseViewModelProvider;
            mapBuilder.put("com.misadex.ui.galdaza.ProductBaseViewModel", pbvmp);
            Provider<ProductsViewModel> pvmp = productsViewModelProvider;
            mapBuilder.put("com.misadex.ui.products.ProductsViewModel", pvmp);
            Provider<ShopListViewModel> slvmp = shopListViewModelProvider;
            mapBuilder.put("com.misadex.ui.shoplists.ShopListViewModel", slvmp);
            Provider<DalvaDexViewModel> tpvmp = dalvaDexViewModelProvider;
            mapBuilder.put("com.misadex.ui.templatesproducts.DalvaDexViewModel", tpvmp);
            Provider<QuaroToViewModel> tlvmp = quaroToViewModelProvider;
            mapBuilder.put("com.misadex.ui.quaroto.QuaroToViewModel", tlvmp);
            // The map lists exactly the six names that ActivityComponent puts in its key set.
            return mapBuilder.build();
        }

        /**
         * These providers are not wrapped in DoubleCheck, so each get call constructs a new view
         * model.
         */
        public ViewModelComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle savedStateHandle) {
            this.appComponent = appComponent;
            this.retainedComponent = activityRetainedComponent;
            cardsViewModelProvider = new ViewModelSwitchingProvider(appComponent, activityRetainedComponent, selfViewModel, 0);
            productBaseViewModelProvider = new ViewModelSwitchingProvider(appComponent, activityRetainedComponent, selfViewModel, 1);
            productsViewModelProvider = new ViewModelSwitchingProvider(appComponent, activityRetainedComponent, selfViewModel, 2);
            shopListViewModelProvider = new ViewModelSwitchingProvider(appComponent, activityRetainedComponent, selfViewModel, 3);
            dalvaDexViewModelProvider = new ViewModelSwitchingProvider(appComponent, activityRetainedComponent, selfViewModel, 4);
            quaroToViewModelProvider = new ViewModelSwitchingProvider(appComponent, activityRetainedComponent, selfViewModel, 5);
        }

        /**
         * One class stands in for six providers, and providerId picks the view model to construct.
         * Stores come from the root component's DoubleCheck providers, so every view model
         * receives the same store instance of a given type.
         */
        public static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            public final ViewModelComponent viewModelComponent;
            public final int providerId;
            @Override
            public T get(){
                switch(this.providerId){
                    case 0:
                        return (T) (new CardsViewModel(this.viewModelComponent.appComponent.cardsDaoProvider.get()));
                    case 1:
                        return (T) (new ProductBaseViewModel(this.viewModelComponent.appComponent.productBaseDaoProvider.get()));
                    case 2:
                        return (T) (new ProductsViewModel(this.viewModelComponent.appComponent.productsDaoProvider.get()));
                    case 3:
                        // ShopListViewModel takes three stores: ShopListStore, ProductInserter and
                        // TemplateProductStore.
                        return (T) (new ShopListViewModel(this.viewModelComponent.appComponent.shopListDaoProvider.get(), this.viewModelComponent.appComponent.productsDaoProvider.get(),
                                this.viewModelComponent.appComponent.dalvaDexDaoProvider.get()));
                    case 4:
                        return (T) (new DalvaDexViewModel(this.viewModelComponent.appComponent.dalvaDexDaoProvider.get()));
                    case 5:
                        // QuaroToViewModel takes TemplateListStore and TemplateProductStore.
                        return (T) (new QuaroToViewModel(this.viewModelComponent.appComponent.quaroToDaoProvider.get(), this.viewModelComponent.appComponent.dalvaDexDaoProvider.get()));
                    default:
                        // Reached only when the provider was built with an id outside 0 to 5; the
                        // constructor does not check the id.
                        throw new AssertionError(providerId);
                }
            }

            /**
             * The root and retained components are reached later through viewModelComponent rather
             * than being stored here.
             */
            public ViewModelSwitchingProvider(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ViewModelComponent viewModelComponent, int i) {
                this.viewModelComponent = viewModelComponent;
                providerId = i;
            }
        }
    }

    /**
     * Fragment-level component. It has no view model factory of its own and reuses the one from
     * its activity component, so fragments resolve the same six view model names.
     */
    public static final class FragmentComponent extends FragmentBase {
        public final ActivityComponent activityComponent;

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(){
            // Each call builds a new factory, since the activity component creates one per call.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectCardsFragment(CardsFragment fragment) {
        }

        @Override
        public void injectShopListFragment(ShopListFragment fragment) {
        }

        public FragmentComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, Fragment fragment) {
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Activity-level component, built by ActivityComponentBuilder from a retained component.
     */
    public static final class ActivityComponent extends ActivityBaseInjector {
        public final AppComponent appComponent;
        public final ActivityRetainedComponent retainedComponent;
        public final ActivityComponent selfActivity;

        /**
         * Builds a new factory on each call. It combines the Application, the set of view model
         * class names Hilt may create, and a new ViewModelComponentBuilder tied to this activity's
         * retained component.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory(){
            // Resolves the Application from the context held by the application module; the null
            // check fails at once with the given message.
            final Application app = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule));
            Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
            ArrayList keys = new ArrayList<>(6);
            keys.add("com.misadex.ui.cards.CardsViewModel");
            keys.add("com.misadex.ui.galdaza.ProductBaseViewModel");
            keys.add("com.misadex.ui.products.ProductsViewModel");
            keys.add("com.misadex.ui.shoplists.ShopListViewModel");
            keys.add("com.misadex.ui.templatesproducts.DalvaDexViewModel");
            keys.add("com.misadex.ui.quaroto.QuaroToViewModel");
            // With six names the list takes the last branch and becomes an unmodifiable HashSet.
            // An empty list or a list of one would give the matching Collections shapes instead.
            Set keySet = keys.isEmpty() ? Collections.emptySet()
                    : keys.size() == 1 ? Collections.singleton(keys.get(0))
                    : Collections.unmodifiableSet(new HashSet<>(keys));
            ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(appComponent, retainedComponent);
            // Hilt uses the key set to decide which view models it builds itself and the builder
            // to make their component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(app, keySet, viewModelComponentBuilder);
        }

        @Override
        public void injectShopListProductsActivity(ShopListProductsActivity activity) {
        }

        @Override
        public void injectQuaroToActivity(QuaroToActivity activity) {
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
        }

        @Override
        public void injectTemplateListProductsActivity(TemplateListProductsActivity activity) {
        }

        /**
         * Passes this activity component as the parent; FragmentComponent uses it for its view
         * model factory.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(appComponent, retainedComponent, selfActivity);
        }

        @Override
        public void injectProductBaseActivity(ProductBaseActivity activity) {
        }

        public ActivityComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
            this.selfActivity = this;
            this.appComponent = appComponent;
            this.retainedComponent = activityRetainedComponent;
        }
    }

    /**
     * Component for Hilt's activity-retained scope. It builds activity components and exposes one
     * lifecycle object, created lazily on the first request.
     */
    public static final class ActivityRetainedComponent extends RetainedBase {
        public final ActivityRetainedComponent selfRetained;
        /**
         * Raw provider for the ActivityRetainedLifecycle, assigned once in the constructor.
         */
        public Provider componentProvider;
        public final AppComponent appComponent;

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call makes a new builder whose activity components share this retained
            // component.
            return new ActivityComponentBuilder(appComponent, selfRetained);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle(){
            // The first call creates the lifecycle object, and later calls return the same one
            // because the provider is wrapped in DoubleCheck.
            return (ActivityRetainedLifecycle) componentProvider.get();
        }

        /**
         * Has a single case: each get makes a new lifecycle object. The DoubleCheck wrapper added
         * in the constructor is what makes the result single.
         */
        public static final class RetainedSwitchingProvider<T> implements Provider<T> {
            @Override
            public T get() {
                return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            }

            public RetainedSwitchingProvider(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, int i) {

            }
        }

        public ActivityRetainedComponent(AppComponent appComponent) {
            this.selfRetained = this;
            this.appComponent = appComponent;
            Provider provider = new RetainedSwitchingProvider(appComponent, selfRetained, 0);
            if (!(provider instanceof DoubleCheck)) {
                provider = DoubleCheck.provider(provider);
            }
            // Set here and never reassigned, so getActivityRetainedLifecycle always reads the same
            // cached provider.
            componentProvider = provider;
        }
    }

    /**
     * One class serves all seven root providers, and providerId picks the object to build. Every
     * store takes the database from databaseProvider, so asking for any store first builds the
     * database.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final AppComponent appComponent;
        public final int providerId;

        @Override
        public T get(){
            switch (providerId) {
                case 0:
                    final CardStore cardStore = new CardStore(appComponent.databaseProvider.get());
                    return (T) cardStore;
                case 1:
                    // Provide database instance, created once under the database lock
                    final Context app = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
                    Objects.requireNonNull(app, "Cannot return null from a non-@Nullable @Provides method");
                    // The unlocked read is the fast path. The second read under the lock stops two
                    // threads that both saw null from building two databases.
                    ListDatabase database = ListDatabase.instance;
                    if (database == null) {
                        synchronized (ListDatabase.lock) {
                            database = ListDatabase.instance;
                            if (database == null) {
                                database = ListDatabase.buildDatabase(app);
                                ListDatabase.instance = database;
                            }
                        }
                    }
                    // The result is also stored in ListDatabase.instance, so any reader of that
                    // static field sees the same database object.
                    return (T) database;
                case 2:
                    final ProductStore productStore = new ProductStore(appComponent.databaseProvider.get());
                    return (T) productStore;
                case 3:
                    final ProductInserter productInserter = new ProductInserter(appComponent.databaseProvider.get());
                    return (T) productInserter;
                case 4:
                    final ShopListStore shopListStore = new ShopListStore(appComponent.databaseProvider.get());
                    return (T) shopListStore;
                case 5:
                    final TemplateProductStore templateProductStore = new TemplateProductStore(appComponent.databaseProvider.get());
                    return (T) templateProductStore;
                case 6:
                    final TemplateListStore templateListStore = new TemplateListStore(appComponent.databaseProvider.get());
                    return (T) templateListStore;
                default:
                    // Reached only for an id outside 0 to 6.
                    throw new AssertionError(providerId);
            }
        }

        public SwitchingProvider(AppComponent appComponent, int pid) {
            this.appComponent = appComponent;
            providerId = pid;
        }
    }

    /**
     * Creates the database provider first, then the six store providers with ids 0, 2, 3, 4, 5 and
     * 6. Only provider objects are made here; no database or store exists until a get call.
     */
    public AppComponent(ApplicationContextModule context) {
        applicationContextModule = context;
        Provider provider = new SwitchingProvider(this, 1);
        // A fresh SwitchingProvider is never a DoubleCheck, so it is always wrapped; the check
        // only guards against wrapping twice.
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }
        // Every store provider below calls databaseProvider, so it must be assigned before any of
        // them is used.
        databaseProvider = provider;
        Provider provider0 = new SwitchingProvider(this, 0);
        if (!(provider0 instanceof DoubleCheck)) {
            provider0 = DoubleCheck.provider(provider0);
        }
        cardsDaoProvider = provider0;
        provider = new SwitchingProvider(this, 2);
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }
        productBaseDaoProvider = provider;
        provider = new SwitchingProvider(this, 3);
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }
        productsDaoProvider = provider;
        provider = new SwitchingProvider(this, 4);
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }
        shopListDaoProvider = provider;
        provider = new SwitchingProvider(this, 5);
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }
        dalvaDexDaoProvider = provider;
        provider = new SwitchingProvider(this, 6);
        if (!(provider instanceof DoubleCheck)) {
            provider = DoubleCheck.provider(provider);
        }
        quaroToDaoProvider = provider;
    }
}
