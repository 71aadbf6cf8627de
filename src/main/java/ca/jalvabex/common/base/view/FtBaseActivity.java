/*
 * Prepares the activity's base context before it is attached. It first asks
 * InternationalLanguageManager for a language-adjusted context, falls back to the original context
 * when that call returns null, and then derives a context whose configuration fixes fontScale at
 * 1.0. getResources() also passes every non-null Resources through the same manager on each call.
 */
package ca.jalvabex.common.base.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import ca.jalvabex.android.international.language.InternationalLanguageManager;

public abstract class FtBaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        //国际化语言切换，设置字体缩放
        Context context = applyContextLanguage(newBase);
        // A null result means "keep the original context", as applyContextLanguage documents.
        // Without this fallback, the font-scale step would dereference null.
        context = context == null ? newBase : context;
        context = applyContextFontScale(context);
        super.attachBaseContext(context);
    }

    /**
     * App语言切换
     * 比如 法语，中文
     *
     * @return 返回null时使用原始的Base Context
     */
    protected Context applyContextLanguage(Context newBase) {
        return InternationalLanguageManager.Companion.getInstance().updateLanguageResource(newBase);
    }

    /**
     * 设置字体默认缩放为1.0
     */
    protected Context applyContextFontScale(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // With fontScale fixed at 1.0, text in the returned context ignores the user's system
        // font-size setting.
        configuration.fontScale = 1.0f;
        return context.createConfigurationContext(configuration);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            //国际化语言切换
            resources = InternationalLanguageManager.Companion.getInstance().updateContextResource(resources);
        }
        return resources;
    }

}
