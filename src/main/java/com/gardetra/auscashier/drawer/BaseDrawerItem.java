/*
 * Base for a drawer entry that builds its view once at construction and redraws it each time its
 * data is replaced. Subclasses supply createView and refresh.
 */
package com.gardetra.auscashier.drawer;

import android.view.View;

import com.gardetra.auscashier.activitys.BaseActivity;

public abstract class BaseDrawerItem {
	protected BaseActivity activity;
	protected Object data;
	protected View view;
	
	public BaseDrawerItem(BaseActivity activity, Object data) {
		this.activity = activity;
		this.data = data;
		// createView must run before setData, because setData calls refresh, which uses the
		// widgets that createView builds.
		this.view = this.createView();
		this.setData(data);
	}

	public Object getData() {
		return this.data;
	}

	public void setData(Object data) {
		this.data = data;
		this.refresh();
	}

	public View getView() {
		return this.view;
	}

	protected abstract void refresh();

	protected abstract View createView();
}
