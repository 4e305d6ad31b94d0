package cn.cyritra.statelayout;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		}

		public static final int gif = 2130969123;
		public static final int gifViewStyle = 2130969124;
		public static final int paused = 2130969404;
		public static final int emptyImg = 2130969042;
		public static final int emptyText = 2130969043;
		public static final int errorImg = 2130969058;
		public static final int errorText = 2130969059;
		public static final int loadingImg = 2130969300;
		public static final int loadingText = 2130969301;
		public static final int loginImg = 2130969302;
		public static final int loginText = 2130969303;
		public static final int noNetworkImg = 2130969373;
		public static final int noNetworkText = 2130969374;
		public static final int timeOutImg = 2130969679;
		public static final int timeOutText = 2130969680;
	}

	public static final class color {
		private color() {
		}

		public static final int tip_color = 2131100010;
		public static final int content_color = 2131099724;
		public static final int retry_color = 2131099990;
	}

	public static final class dimen {
		private dimen() {
		}

		public static final int btn_margin_top = 2131165274;
		public static final int btn_text_size = 2131165275;
		public static final int layout_margin = 2131165353;
		public static final int retry_layout_margin = 2131165546;
		public static final int retry_tip = 2131165547;
		public static final int text_tip = 2131165558;
	}

	public static final class drawable {
		private drawable() {
		}

		public static final int bg_button_black = 2131230817;
		public static final int no_data = 2131230927;
		public static final int no_message = 2131230928;
		public static final int no_order = 2131230929;
		public static final int search_no_data = 2131231016;
		public static final int no_permission = 2131230930;
		public static final int network_error = 2131230925;
	}

	public static final class id {
		private id() {
		}

		public static final int loading_view = 2131296694;
		public static final int tv_message = 2131297076;
		public static final int tv_retry = 2131297080;
		public static final int iv_img = 2131296629;
	}

	public static final class layout {
		private layout() {
		}

		public static final int layout_empty = 2131492991;
		public static final int layout_error = 2131492992;
		public static final int layout_loading = 2131492994;
		public static final int layout_no_network = 2131492995;
		public static final int layout_time_out = 2131492999;
	}

	public static final class string {
		private string() {
		}

		public static final int btn_login = 2131755038;
		public static final int empty_tip = 2131755044;
		public static final int error_tip = 2131755046;
		public static final int loading_tip = 2131755071;
		public static final int no_login_tip = 2131755109;
		public static final int no_network_tip = 2131755110;
		public static final int retry_tip = 2131755203;
		public static final int time_out_tip = 2131755206;
	}

	public static final class style {
		private style() {
		}

		public static final int Widget_GifView = 2131821162;
	}

	public static final class styleable {
		private styleable() {
		}

		public static final int[] CustomTheme = { R.attr.gifViewStyle };
		public static final int CustomTheme_gifViewStyle = 0;

		public static final int[] GifView = { R.attr.gif, R.attr.paused };
		public static final int GifView_gif = 0;
		public static final int GifView_paused = 1;

		public static final int[] StateLayout = { R.attr.emptyImg, R.attr.emptyText, R.attr.errorImg, R.attr.errorText,
				R.attr.loadingImg, R.attr.loadingText, R.attr.loginImg, R.attr.loginText, R.attr.noNetworkImg,
				R.attr.noNetworkText, R.attr.timeOutImg, R.attr.timeOutText };
		public static final int StateLayout_emptyImg = 0;
		public static final int StateLayout_emptyText = 1;
		public static final int StateLayout_errorImg = 2;
		public static final int StateLayout_errorText = 3;
		public static final int StateLayout_loadingImg = 4;
		public static final int StateLayout_loadingText = 5;
		public static final int StateLayout_loginImg = 6;
		public static final int StateLayout_loginText = 7;
		public static final int StateLayout_noNetworkImg = 8;
		public static final int StateLayout_noNetworkText = 9;
		public static final int StateLayout_timeOutImg = 10;
		public static final int StateLayout_timeOutText = 11;
	}
}
