/*
 * Base of the SDK's screens: an AppCompatActivity that holds a view binding. The binding is
 * inflated once, through the inflater given to the constructor, and becomes the content view the
 * first time a setup hook runs. The hooks go by the several names the screens call; each one is
 * safe to call again.
 */
package app.documents;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {
    private final Function1<? super LayoutInflater, ? extends B> bindingInflater;
    private B binding;
    private boolean contentSet;
    private boolean insetsApplied;

    public BaseActivity(Function1<? super LayoutInflater, ? extends B> bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    /** The screen's binding, inflated on first use. */
    public B getBinding() {
        if (binding == null) {
            binding = bindingInflater.invoke(getLayoutInflater());
            if (binding == null) {
                throw new IllegalStateException(getClass().getSimpleName() + ": the binding inflater returned null");
            }
        }
        return binding;
    }

    public final B binding() {
        return getBinding();
    }

    public final B requireBinding() {
        return getBinding();
    }

    public final B getViewState() {
        return getBinding();
    }

    /** Inflates the binding and makes its root the content view, once. */
    protected final void setContentFromBinding() {
        if (!contentSet) {
            setContentView(getBinding().getRoot());
            contentSet = true;
        }
    }

    public void initViewBinding() {
        setContentFromBinding();
    }

    public void initBinding() {
        setContentFromBinding();
    }

    public void initLayout() {
        setContentFromBinding();
    }

    public void setupView() {
        setContentFromBinding();
    }

    public void setUpViews() {
        setContentFromBinding();
    }

    public void setupActivity() {
        setContentFromBinding();
    }

    public void initViews() {
        setContentFromBinding();
    }

    /** Content view, and a window that draws its own system bar backgrounds. */
    public void setupWindow() {
        setContentFromBinding();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * Status bar in the theme's dark primary colour (or the screen's background colour when the
     * theme has none), with dark icons on a light bar.
     */
    public void setupStatusBar() {
        setContentFromBinding();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        TypedArray attrs = obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
        int color = attrs.getColor(0, Color.TRANSPARENT);
        attrs.recycle();
        if (color == Color.TRANSPARENT) {
            Drawable background = getBinding().getRoot().getBackground();
            if (background instanceof ColorDrawable) {
                color = ((ColorDrawable) background).getColor();
            }
        }
        if (color == Color.TRANSPARENT) {
            return;
        }
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Color.luminance(color) > 0.5f) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void setUpWindow() {
        setupWindow();
        setupStatusBar();
    }

    /** Pads the root by the system bars, so nothing is drawn under them. */
    public void setupWindowInsets() {
        setContentFromBinding();
        if (insetsApplied) {
            return;
        }
        insetsApplied = true;
        View root = getBinding().getRoot();
        final int left = root.getPaddingLeft();
        final int top = root.getPaddingTop();
        final int right = root.getPaddingRight();
        final int bottom = root.getPaddingBottom();
        root.setOnApplyWindowInsetsListener((view, insets) -> {
            view.setPadding(left + insets.getSystemWindowInsetLeft(), top + insets.getSystemWindowInsetTop(),
                    right + insets.getSystemWindowInsetRight(), bottom + insets.getSystemWindowInsetBottom());
            return insets;
        });
        root.requestApplyInsets();
    }

    public void setupFlowManager() {
        setupWindowInsets();
    }

    public void setupListeners() {
        setContentFromBinding();
    }

    /** Content view, with the layout's first Toolbar as the action bar (Up shown, no title). */
    public void initComponents() {
        setContentFromBinding();
        Toolbar toolbar = findToolbar(getBinding().getRoot());
        if (toolbar == null || getActionBar() != null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar found = findToolbar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
