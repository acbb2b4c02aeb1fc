/*
 * Immutable settings of a feed unit, made only through Builder: the unit id, article categories,
 * the image type and navigation bar flags, the launcher, and three customization classes. Each
 * build method makes a new instance of its class by reflection on every call, and returns null
 * when no class was given.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.config.UnitConfig;
import com.zenvitec.buzzad.benefit.feed.benefithub.list.adapter.BenefitHubAdViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.DefaultLauncher;
import com.zenvitec.buzzad.benefit.presentation.Launcher;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.DefaultOptInAndShowPopButtonHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopButtonHandler;
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * Settings of one feed unit. It travels to the benefit hub inside an intent, so custom adapters
 * are kept as classes and built (through their no-argument constructors) where they are needed.
 */
public class FeedConfig implements UnitConfig, Serializable {
    private final String unitId;
    /**
     * The list the Builder was given, held by reference; null when it was never set.
     */
    private final List<String> articleCategories;
    private final boolean imageTypeEnabled;
    private final boolean navigationBarVisibility;
    /**
     * A new DefaultLauncher unless the Builder set another one.
     */
    private final Launcher launcher;
    /**
     * Null here means no custom header, and buildHeaderViewAdapter then returns null.
     */
    private final Class<? extends FeedHeaderViewAdapter> headerViewAdapterClass;
    private final Class<? extends BenefitHubAdViewAdapter> adViewAdapterClass;
    private final Class<? extends OptInAndShowPopButtonHandler> optInAndShowPopButtonHandlerClass;

    private FeedConfig(Builder builder) {
        unitId = builder.unitId;
        articleCategories = builder.articleCategories;
        imageTypeEnabled = builder.imageTypeEnabled;
        navigationBarVisibility = builder.navigationBarVisibility;
        launcher = builder.launcher;
        headerViewAdapterClass = builder.headerViewAdapterClass;
        adViewAdapterClass = builder.adViewAdapterClass;
        optInAndShowPopButtonHandlerClass = builder.optInAndShowPopButtonHandlerClass;
    }

    @Override
    public String getUnitId() {
        return unitId;
    }

    public List<String> getArticleCategories() {
        return articleCategories;
    }

    public boolean isImageTypeEnabled() {
        return imageTypeEnabled;
    }

    public boolean getNavigationBarVisibility() {
        return navigationBarVisibility;
    }

    public Launcher getLauncher() {
        return launcher;
    }

    /**
     * Returns a new adapter on each call, so callers keep the one they use.
     */
    public FeedHeaderViewAdapter buildHeaderViewAdapter() {
        return build(headerViewAdapterClass);
    }

    public BenefitHubAdViewAdapter buildBenefitHubAdViewAdapter() {
        return build(adViewAdapterClass);
    }

    public OptInAndShowPopButtonHandler buildOptInAndShowPopButtonHandler() {
        return build(optInAndShowPopButtonHandlerClass);
    }

    /**
     * Needs a no-argument constructor the caller can reach; a missing or inaccessible one, an
     * abstract class, or a constructor that throws all surface as an IllegalStateException naming
     * the class.
     */
    private static <T> T build(Class<? extends T> cls) {
        // When no class is configured there is no instance, and this is not an error.
        if (cls == null) {
            return null;
        }
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + cls.getName(), e);
        }
    }

    public static class Builder {
        private final String unitId;
        private List<String> articleCategories;
        private boolean imageTypeEnabled;
        /**
         * The navigation bar shows unless it is turned off.
         */
        private boolean navigationBarVisibility = true;
        private Launcher launcher = new DefaultLauncher();
        private Class<? extends FeedHeaderViewAdapter> headerViewAdapterClass;
        private Class<? extends BenefitHubAdViewAdapter> adViewAdapterClass;
        /**
         * The only class with a default; the header and ad view classes start null.
         */
        private Class<? extends OptInAndShowPopButtonHandler> optInAndShowPopButtonHandlerClass = DefaultOptInAndShowPopButtonHandler.class;

        /**
         * The unit id is the one required value, so it is fixed here and has no setter.
         */
        public Builder(String unitId) {
            this.unitId = unitId;
        }

        /**
         * Passing null leaves the categories unset.
         */
        public Builder articleCategories(List<String> categories) {
            articleCategories = categories;
            return this;
        }

        public Builder imageTypeEnabled(boolean enabled) {
            imageTypeEnabled = enabled;
            return this;
        }

        public Builder navigationBarVisibility(boolean visible) {
            navigationBarVisibility = visible;
            return this;
        }

        /**
         * Passing null replaces the default DefaultLauncher with no launcher at all.
         */
        public Builder launcher(Launcher launcher) {
            this.launcher = launcher;
            return this;
        }

        public Builder feedHeaderViewAdapterClass(Class<? extends FeedHeaderViewAdapter> cls) {
            headerViewAdapterClass = cls;
            return this;
        }

        public Builder adViewAdapterClass(Class<? extends BenefitHubAdViewAdapter> cls) {
            adViewAdapterClass = cls;
            return this;
        }

        public Builder optInAndShowPopButtonHandlerClass(Class<? extends OptInAndShowPopButtonHandler> cls) {
            optInAndShowPopButtonHandlerClass = cls;
            return this;
        }

        /**
         * Each call yields a new config that copies the Builder's current values, so the Builder
         * can be changed and reused for another config.
         */
        public FeedConfig build() {
            return new FeedConfig(this);
        }
    }
}
