/*
 * Base activity adding toolbar setup, soft keyboard control, fragment add and replace helpers, and
 * camera permission dialogs. The toolbar stored by either setToolBar overload is reused by
 * setTitle, setSubTitle and getToolBarHeight. Both the navigation icon and the home menu item
 * route to onNavigateUpClicked, which goes back. A single Handler on the main looper is shared by
 * all instances and drives the delayed keyboard display. Fragment transactions are committed
 * allowing state loss, and onBackPressed first clears the fragment manager's saved-state flag
 * through reflection.
 */
package ca.jalvabex.android.im.common.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ca.jalvabex.android.im.R;
import ca.jalvabex.android.im.business.session.dialog.PermissionNotifyDialog;
import ca.jalvabex.android.im.common.util.log.LogUtil;
import ca.jalvabex.android.im.common.util.sys.ReflectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public abstract class UI extends AppCompatActivity{

	/**
	 * Static, so it is shared by every UI instance and is created lazily on the first getHandler
	 * call.
	 */
	private static Handler handler;

	private Toolbar toolbar;

	private boolean destroyed = false;

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.ui("activity: " + getClass().getSimpleName() + " onCreate()");
	}

	@Override
	public void onBackPressed() {
		// noteStateNotSaved is called through reflection before super.onBackPressed, so the
		// fragment manager no longer treats its state as saved when the back stack is popped.
		invokeFragmentManagerNoteStateNotSaved();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.ui("activity: " + getClass().getSimpleName() + " onDestroy()");
		destroyed = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item behaves like the toolbar navigation icon and goes back through
		// onNavigateUpClicked.
		switch (item.getItemId()) {
			case android.R.id.home:
				onNavigateUpClicked();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * 设置Toolbar
	 */
	public void setToolBar(int toolBarId, ToolBarOptions toolBarOptions) {
		// The toolbar must exist in the current layout; a missing id leaves it null and the calls
		// below throw.
		toolbar = (Toolbar) findViewById(toolBarId);
		
		if (toolBarOptions.titleId != 0) {
			toolbar.setTitle(toolBarOptions.titleId);
		}
		
		// A non-empty titleString overrides titleId because it is set second: with both set, the
		// toolbar shows titleString.
		if (!TextUtils.isEmpty(toolBarOptions.titleString)) {
			toolbar.setTitle(toolBarOptions.titleString);
		}
		
		if (toolBarOptions.logoId != 0) {
			toolbar.setLogo(toolBarOptions.logoId);
		}
		
		// Title and logo are set on the toolbar before it becomes the support action bar.
		setSupportActionBar(toolbar);
		
		if (toolBarOptions.isNeedNavigate) {
			// navigateId is used only when isNeedNavigate is true; a zero content inset puts the
			// title right after the icon.
			toolbar.setNavigationIcon(toolBarOptions.navigateId);
			toolbar.setContentInsetStartWithNavigation(0);
			toolbar.setNavigationOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onNavigateUpClicked();
				}
			});
		}
	}

	/**
	 * Set up the toolbar
	 */
	public void setToolBar(int toolBarId, int toolBarTitle, int logoId) {
		// Unlike the options overload, title and logo are set unconditionally, with no check for
		// zero ids.
		toolbar = (Toolbar) findViewById(toolBarId);
		toolbar.setTitle(toolBarTitle);
		toolbar.setLogo(logoId);
		setSupportActionBar(toolbar);
	}

	public Toolbar getToolBar() {
		return toolbar;
	}

	public int getToolBarHeight() {
		// Returns 0 when no toolbar has been set; getHeight is also 0 before the toolbar has been
		// laid out.
		if (toolbar != null)
			return toolbar.getHeight();
		else
			return 0;
	}

	protected boolean displayHomeAsUpEnabled() {
		return true;
	}

	public void onNavigateUpClicked() {
		onBackPressed();
	}

	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		// Before any setToolBar call, only the activity title changes.
		if (toolbar != null)
			toolbar.setTitle(title);
	}

	public void setSubTitle(String title) {
		if (toolbar != null)
			toolbar.setSubtitle(title);
	}

	protected final Handler getHandler() {
		if (handler == null) {
			// Bound to the main looper, so posted runnables run on the UI thread.
			handler = new Handler(getMainLooper());
		}
		return handler;
	}

	protected void showKeyboard(boolean isShow) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (isShow) {
			// Without a focused view there is nothing to pass to showSoftInput, so the input
			// method is toggled with SHOW_FORCED.
			if (getCurrentFocus() == null) {
				imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
			} else {
				imm.showSoftInput(getCurrentFocus(), 0);
			}
		} else {
			// Hiding needs a focused view's window token; with no focus nothing happens.
			if (getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	protected void showKeyboardDelayed(final View focus) {
		if (focus != null)
			focus.requestFocus();
		// The keyboard opens 200 ms later only if focus still holds focus at that point, or if no
		// view was given.
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (focus == null || focus.isFocused()) {
					showKeyboard(true);
				}
			}
		}, 200);
	}

	public boolean isDestroyedCompatible() {
		return isDestroyedCompatible17();
	}

	private boolean isDestroyedCompatible17() {
		// Returns Activity.isDestroyed through super.
		return super.isDestroyed();
	}

	public TFragment addFragment(TFragment fragment) {
		// Wraps one fragment in a list; the result is either the fragment already in its container
		// or the one passed in.
		List<TFragment> list = new ArrayList<>(1);
		list.add(fragment);
		return addFragments(list).get(0);
	}

	/**
	 * 批量添加Fragment，如果Fragment已经存在，不继续添加，直接返回已经存在的Fragment
	 *
	 * @return 按照传入的 fragments 返回对应的 fragment
	 */
	public List<TFragment> addFragments(List<TFragment> fragments) {
		List<TFragment> result = new ArrayList<>(fragments.size());
		boolean change = false;
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			TFragment fragment = fragments.get(i);
			int id = fragment.getContainerId();
			// The container must be empty or hold a TFragment, otherwise this cast throws
			// ClassCastException.
			TFragment old = (TFragment) fm.findFragmentById(id);
			if (old == null) {
				old = fragment;
				transaction.add(id, fragment);
				change = true;
			}
			// result keeps the input order, so result.get(i) corresponds to fragments.get(i).
			result.add(i, old);
		}
		// Nothing is committed when every container already had a fragment;
		// commitAllowingStateLoss does not throw after state is saved, and any exception from the
		// commit is swallowed.
		if (change) {
			try {
				transaction.commitAllowingStateLoss();
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * 替换当前内容区fragment, 直接 replace(newFragment.getContainerId(), newFragment)
	 */
	public TFragment switchContent(TFragment newFragment) {
		return switchContent(newFragment, false);
	}

	/**
	 * 替换当前内容区fragment, 可选择加入 back stack
	 */
	protected TFragment switchContent(TFragment newFragment, boolean addToBackStack) {
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// replace removes whatever fragments sit in that container before adding the new one.
		ft.replace(newFragment.getContainerId(), newFragment);
		if (addToBackStack) {
			// With the back stack entry, pressing back reverses the replace and restores the
			// previous fragment.
			ft.addToBackStack(null);
		}
		try {
			ft.commitAllowingStateLoss();
		} catch (Exception e) {
		}
		return newFragment;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_MENU:
				// The menu key bypasses super.onKeyDown; onMenuKeyDown decides, and its default
				// false reports the key as unhandled.
				return onMenuKeyDown();
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	protected boolean onMenuKeyDown() {
		return false;
	}

	private void invokeFragmentManagerNoteStateNotSaved() {
		ReflectionUtil.invokeMethod(getSupportFragmentManager(), "noteStateNotSaved", null);
	}

	/**
	 * Same as switchContent without a back stack entry, except that a failed commit is printed
	 * instead of ignored.
	 */
	protected void switchFragmentContent(TFragment newFragment) {
		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(newFragment.getContainerId(), newFragment);
		try {
			ft.commitAllowingStateLoss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected boolean isCompatible(int api) {
		// For example, isCompatible(21) is true on a device running API 30.
		return Build.VERSION.SDK_INT >= api;
	}

	protected <T extends View> T findView(int resId) {
		// Unchecked cast: a wrong T fails with ClassCastException where the result is assigned.
		return (T) findViewById(resId);
	}

	public void goToSettings() {
		// Opens this app's details page in system settings, launched with FLAG_ACTIVITY_NEW_TASK.
		Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName()));
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * The left (reject) button dismisses the dialog and finishes this activity; the right (allow)
	 * button dismisses it and runs allowCallBack with null when one is given.
	 */
	public void showRefuseCameraPermissionNotify(Consumer<Void> allowCallBack) {
		PermissionNotifyDialog permissionNotifyDialog = new PermissionNotifyDialog(this);
		permissionNotifyDialog.setTitleText(R.string.ft_no_permission_request);
		permissionNotifyDialog.setContent(R.string.ft_please_allow_open_camera_permission);
		permissionNotifyDialog.setLeftButtonText(R.string.reject);
		permissionNotifyDialog.setRightButtonText(R.string.allow);
		permissionNotifyDialog.setActionListener(new PermissionNotifyDialog.OnActionListener() {
			@Override
			public void onLeftAction() {
				permissionNotifyDialog.dismiss();

				UI.this.finish();
			}

			@Override
			public void onRightAction() {
				permissionNotifyDialog.dismiss();

				if (allowCallBack != null) {
					allowCallBack.accept(null);
				}
			}
		});

		permissionNotifyDialog.show();
	}

	/**
	 * The left button finishes the activity; the right button opens the app's settings page and
	 * then finishes, so returning from settings does not come back to this activity.
	 */
	public void showNeverAskCameraPermissionNotify() {
		PermissionNotifyDialog permissionNotifyDialog = new PermissionNotifyDialog(this);
		permissionNotifyDialog.setTitleText(R.string.ft_no_permission);
		permissionNotifyDialog.setContent(R.string.ft_please_open_camera_permission);
		permissionNotifyDialog.setLeftButtonText(R.string.cancel);
		permissionNotifyDialog.setRightButtonText(R.string.ft_go_setting);
		permissionNotifyDialog.setActionListener(new PermissionNotifyDialog.OnActionListener() {
			@Override
			public void onLeftAction() {
				permissionNotifyDialog.dismiss();

				UI.this.finish();
			}

			@Override
			public void onRightAction() {
				permissionNotifyDialog.dismiss();

				UI.this.goToSettings();
				UI.this.finish();
			}
		});

		permissionNotifyDialog.show();
	}
}
