/*
 * Hosts one WebView screen under a themed Sherlock action bar. It shows a bundled asset page named
 * by an intent extra, or else the restored history, or else a default URL from string resources.
 * onCreate sets up the chrome, view and download clients and the WebView settings, then hands the
 * content layout to LifecycleHelper and initialises SessionHelper. Each lifecycle callback
 * forwards to LifecycleHelper, and onPause and onResume also pause or resume the WebView and the
 * shared CookieSyncManager. The options menu reloads the page itself, passes every other item to
 * ActionBarHelper, and uses the refresh item to host a progress spinner.
 */
package com.mivorio.dev111812.app492486;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage272960 extends SherlockActivity {

	/**
	 * Created once when the class loads and shared by every instance; onCreate uses it only to
	 * look up the "classic" value passed to configureActionBar.
	 */
	private static ThemeProvider themeHelper;
	static {
		themeHelper = new ThemeProvider();
	}
	
	WebView webView;
	/**
	 * -1 means the theme has not been read yet; onCreate fills it from ActionBarHelper, and
	 * onStart passes it to updateActionBar.
	 */
	int themeIndex = -1;
	private int pendingIndex = -1;
	
	boolean defaultEnabled = true;
	/**
	 * When true, onCreateOptionsMenu puts the spinner on the refresh item as soon as the menu is
	 * built, so progress shown before the menu existed is not lost.
	 */
	boolean progressVisible = false;
	boolean geolocationEnabled = false;
	/**
	 * One flag drives four settings in onCreate: zoom controls, zoom support, overview mode and
	 * wide viewport.
	 */
	private boolean zoomEnabled = true;
	
    // Calls a no-argument WebView method by name, ignoring it if unavailable
    private void invokeWebViewMethod(String name) {
    	if (webView != null) {
	    	try {
	    		// getMethod finds public methods only, inherited ones included. An exception
	    		// thrown inside the called method arrives as InvocationTargetException and is
	    		// dropped as well, so callers never see a failure.
	    		Method method = WebView.class.getMethod(name);
	    		method.invoke(webView);
	    	}
	    	catch (NoSuchMethodException ignore) { }
	    	catch (IllegalAccessException ignore) { }
	    	catch (InvocationTargetException ignore) { }
    	}
    }
	
    /**
     * Stays null until onCreateOptionsMenu runs, so showProgress and hideProgress do nothing
     * before the menu is built.
     */
    private MenuItem refreshItem;
    protected final void showProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    protected final void hideProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(null);
    }  

	@Override
	public void onBackPressed() {
		LifecycleHelper.onBackPressed(this);
		
		super.onBackPressed();
	}

	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custompage272960);
        
    	//read current theme
    	if (themeIndex == -1)
    		themeIndex = ActionBarHelper.getThemeIndex(this);
	
	    ActionBar actionBar = this.getSupportActionBar();
	    if (actionBar != null) {
	    	ActionBarHelper.configureActionBar(actionBar, false, themeHelper.getThemeValue(this, "classic"));
		    ActionBarHelper.applyTheme(this, actionBar, themeIndex);
	    }

        // Must run before onPause and onResume call CookieSyncManager.getInstance(), which throws
        // IllegalStateException when no instance has been created.
        CookieSyncManager.createInstance(this);
        
        // The layout must contain webView1, or the calls below fail with a NullPointerException.
        webView = (WebView) this.findViewById(R.id.webView1);
        webView.setWebChromeClient(new PageChromeClient2(this, (byte) 0));
        if (geolocationEnabled)
        	webView.getSettings().setGeolocationEnabled(true);
        webView.setWebViewClient(new PageViewClient2(this, (byte) 0));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);  
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        
        // setPluginState exists only from API 8 (Froyo), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO)
        	webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        
    	webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled); 
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        webView.setDownloadListener(new PageDownloadListener2(this));
 
        String startUrl = "";
        Intent intent = getIntent();
        if (intent != null) {
        	startUrl = intent.getStringExtra("com.mivorio.dev111812.app492486.NAVIGATION_PAGE");
        }
        if (startUrl != null && !startUrl.equals(""))
	        webView.loadUrl("file:///android_asset/Custompage272960" + startUrl);
        else {
	        // Saved WebView history is used only when no start page was passed, so a recreate
	        // launched with the extra reloads that page instead.
	        if (savedInstanceState != null)
	        	webView.restoreState(savedInstanceState);
	        else
	        	webView.loadUrl(getString(R.string.Custompage272960_webview_content));
        }
        
        LifecycleHelper.attach(this, (LinearLayout)this.findViewById(R.id.contentLayout), LayoutMode.NONE);
        SessionHelper.init(this);
    }

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Only id 0 builds a custom dialog; any other id goes to the framework.
		switch (id) {
		case 0:
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateCommonMenu(inflater, menu);
		
		refreshItem = menu.findItem(R.id.refresh);
		if (progressVisible) {
            showProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		LifecycleHelper.onDestroy(this);
		
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // Back walks the WebView history and consumes the key while history exists; otherwise the
		 // key gets default handling.
		 if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			 webView.goBack();
			 return true;
		 }
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case R.id.refresh: {
			if (webView != null) {
				webView.reload();
			}
			break;
		}
    	default:
    		// Returns false only when neither ActionBarHelper nor the superclass handles the item;
    		// refresh and handled items return true.
    		if (!ActionBarHelper.handleMenuItem(this, item) &&
    				!super.onOptionsItemSelected(item)) {
        		 return false; 
    		}
    		break;
    	}
		 return true;
	}

	@Override
	protected void onPause() {
		// LifecycleHelper runs before the superclass here, while onResume calls the superclass
		// first and LifecycleHelper last.
		LifecycleHelper.onPause(this);
		
		super.onPause();
		
        // Pause the WebView through reflection
		invokeWebViewMethod("onPause");
        
        // Cookie syncing stops while the activity is in the background and restarts in onResume.
        CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
        // Resume the WebView through reflection
		invokeWebViewMethod("onResume");
        
        CookieSyncManager.getInstance().startSync();
        LifecycleHelper.onResume(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView history into the same bundle that onCreate restores from when no
        // start page extra is given.
        webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		LifecycleHelper.onStart(this);
		// Reapplies the theme read in onCreate on every start, including returns from the
		// background.
		ActionBarHelper.updateActionBar(this.getSupportActionBar(), themeIndex);
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		LifecycleHelper.onStop(this);
	}
	
}
