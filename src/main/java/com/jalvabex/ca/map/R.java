package com.jalvabex.ca.map;

public final class R {
	private R() {}

	public static final class attr {
		public static int attributionEnable=0x7f04005c;
		public static int auto_locale=0x7f040068;
		public static int camera_zoom=0x7f040103;
		public static int compassEnable=0x7f0401cd;
		public static int disableAllGestures=0x7f040236;
		public static int isGlobeProjection=0x7f04035e;
		public static int logoEnable=0x7f040420;
		public static int scaleBarEnable=0x7f04061c;
		public static int textureView=0x7f0407aa;
		private attr() {}
	}
	public static final class id {
		public static int id_mapbox=0x7f0a06fe;
		public static int map_box_view=0x7f0a0c1c;
		private id() {}
	}
	public static final class layout {
		public static int map_layout=0x7f0d0443;
		private layout() {}
	}
	public static final class string {
		public static int mapbox_access_token=0x7f1306bc;
		private string() {}
	}
	public static final class styleable {
		/** Attributes that can be used with a AppcompatMapBoxView.
        <table>
        <colgroup align="left" />
        <tr><th>Attribute</th></tr>
  <tr><td><code>{@link attr#attributionEnable}</code></td></tr>
  <tr><td><code>{@link attr#auto_locale}</code></td></tr>
  <tr><td><code>{@link attr#camera_zoom}</code></td></tr>
  <tr><td><code>{@link attr#compassEnable}</code></td></tr>
  <tr><td><code>{@link attr#disableAllGestures}</code></td></tr>
  <tr><td><code>{@link attr#isGlobeProjection}</code></td></tr>
  <tr><td><code>{@link attr#logoEnable}</code></td></tr>
  <tr><td><code>{@link attr#scaleBarEnable}</code></td></tr>
  <tr><td><code>{@link attr#textureView}</code></td></tr>
  </table>
  @see #AppcompatMapBoxView_attributionEnable
  @see #AppcompatMapBoxView_auto_locale
  @see #AppcompatMapBoxView_camera_zoom
  @see #AppcompatMapBoxView_compassEnable
  @see #AppcompatMapBoxView_disableAllGestures
  @see #AppcompatMapBoxView_isGlobeProjection
  @see #AppcompatMapBoxView_logoEnable
  @see #AppcompatMapBoxView_scaleBarEnable
  @see #AppcompatMapBoxView_textureView
        */
		public static int[] AppcompatMapBoxView={
			0x7f04005c, 0x7f040068, 0x7f040103,
			0x7f0401cd, 0x7f040236, 0x7f04035e,
			0x7f040420, 0x7f04061c, 0x7f0407aa
		};

		/**
		  <p>This symbol is the offset where the {@link attr#attributionEnable}
		  attribute's value can be found in the {@link #AppcompatMapBoxView} array.
        */
		public static int AppcompatMapBoxView_attributionEnable=0;
		/**
		  <p>This symbol is the offset where the {@link attr#auto_locale}
		  attribute's value can be found in the {@link #AppcompatMapBoxView} array.
        */
		public static int AppcompatMapBoxView_auto_locale=1;
		/**
		  <p>This symbol is the offset where the {@link attr#camera_zoom}
		  attribute's value can be found in the {@link #AppcompatMapBoxView} array.
        */
		public static int AppcompatMapBoxView_camera_zoom=2;
		/**
		  <p>This symbol is the offset where the {@link attr#compassEnable}
		  attribute's value can be found in the {@link #AppcompatMapBoxView} array.
        */
		public static int AppcompatMapBoxView_compassEnable=3;
		/**
		  <p>This symbol is the offset where the {@link attr#disableAllGestures}
		  attribute's value can be found in the {@link #AppcompatMapBoxView} array.
        */
		public static int AppcompatMapBoxView_disableAllGestures=4;
		/**
		  <p>This symbol is the offset where the {@link attr#isGlobeProjection}
		  attribute's value can be found in the {@link #AppcompatMapBoxView} array.
        */
		public static int AppcompatMapBoxView_isGlobeProjection=5;
		/**
		  <p>This symbol is the offset where the {@link attr#logoEnable}
		  attribute's value can be found in the {@link #AppcompatMapBoxView} array.
        */
		public static int AppcompatMapBoxView_logoEnable=6;
		/**
		  <p>This symbol is the offset where the {@link attr#scaleBarEnable}
		  attribute's value can be found in the {@link #AppcompatMapBoxView} array.
        */
		public static int AppcompatMapBoxView_scaleBarEnable=7;
		/**
		  <p>This symbol is the offset where the {@link attr#textureView}
		  attribute's value can be found in the {@link #AppcompatMapBoxView} array.
        */
		public static int AppcompatMapBoxView_textureView=8;
		private styleable() {}
	}
}
