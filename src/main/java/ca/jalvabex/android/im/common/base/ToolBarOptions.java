/*
 * Plain settings object that setToolBar reads to configure a toolbar.
 */
package ca.jalvabex.android.im.common.base;

public class ToolBarOptions{

	public String titleString;
	
	public int titleId;
	
	public int logoId;
	
	public boolean isNeedNavigate;
	
	public int navigateId;
	
	public int leftButtonId;
	
}
