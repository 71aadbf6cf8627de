package com.jalvabex.ca.coordinatorlayout;

public final class R {
	private R() {}

	public static final class attr {
		/** 嵌套优先级
		 */
		public static int nested_priority=0x7f040554;
		private attr() {}
	}
	public static final class styleable {
		/**  Attributes that can be used with a NestedCoordinatorLayout.
 * <p>Includes the following attributes:</p>
 * <table>
 * <colgroup align="left" />
 * <colgroup align="left" />
 * <tr><th>Attribute</th><th>Description</th></tr>
 * <tr><td><code>{@link attr#nested_priority}</code></td><td> 嵌套优先级</td></tr>
 * </table>
 * @see #NestedCoordinatorLayout_nested_priority
 */
		public static int[] NestedCoordinatorLayout={
			0x7f040554
		};

		/**
		  <p>This symbol is the offset where the {@link attr#nested_priority}
		  attribute's value can be found in the {@link #NestedCoordinatorLayout} array.
        */
		public static int NestedCoordinatorLayout_nested_priority=0;
		private styleable() {}
	}
}
