package com.garvobex.maimaihui;

public final class R {
    public static final class anim {
        public static final int alldialoganimal = 0x7f040000;
        public static final int slide_in_from_bottom = 0x7f040001;
        public static final int slide_in_from_top = 0x7f040002;
        public static final int slide_out_to_bottom = 0x7f040003;
        public static final int slide_out_to_top = 0x7f040004;
    }
    public static final class attr {
        /**  Specify width of border
          <p>Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
This may also be a reference to a resource (in the form <code>"@[package:]type:name"</code>) or
theme attribute (in the form <code>"?[package:][type:]name"</code>)
containing a value of this type.
         */
        public static final int border_width=0x7f010013;
        /**  Specify color of border
         */
        public static final int border_color=0x7f010014;
        /**  Color of the indicator used in the tab bar
         */
        public static final int pstsIndicatorColor=0x7f010015;
        /**  Color of the underline for the tab bar
         */
        public static final int pstsUnderlineColor=0x7f010016;
        /**  Color of the dividers in between tabs
         */
        public static final int pstsDividerColor=0x7f010017;
        /**  Height of the indicator in the tab bar
          <p>Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
This may also be a reference to a resource (in the form <code>"@[package:]type:name"</code>) or
theme attribute (in the form <code>"?[package:][type:]name"</code>)
containing a value of this type.
         */
        public static final int pstsIndicatorHeight=0x7f010018;
        /**  Height of the underline for the tab bar
          <p>Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
This may also be a reference to a resource (in the form <code>"@[package:]type:name"</code>) or
theme attribute (in the form <code>"?[package:][type:]name"</code>)
containing a value of this type.
         */
        public static final int pstsUnderlineHeight=0x7f010019;
        /**  Spacing of the dividers in between tabs
          <p>Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
This may also be a reference to a resource (in the form <code>"@[package:]type:name"</code>) or
theme attribute (in the form <code>"?[package:][type:]name"</code>)
containing a value of this type.
         */
        public static final int pstsDividerPadding=0x7f01001a;
        /**  Horizontal padding for each tab. This can also be used for pau left and right
 *          padding; otherwise it is sufficient to just use
 *          <pre>   android:paddingLeft="10dp" </pre>
 *          If you don't use this attribute in XML, keep in mind that this will just set
 *          both the left and the right padding. You might want that to be sure it has
 *          that amount of horizontal space also when your layout is too narrow and needs
 *          to scroll. In that case you should also use
 *          <pre>   android:scrollHorizontally="true"</pre>
          <p>Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
This may also be a reference to a resource (in the form <code>"@[package:]type:name"</code>) or
theme attribute (in the form <code>"?[package:][type:]name"</code>)
containing a value of this type.
         */
        public static final int pstsTabPaddingLeftRight=0x7f01001b;
        /**  Scroll offset of the tabs
          <p>Must be a dimension value, which is a floating point number appended with a unit such as <code>"14.5sp"</code>.
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
This may also be a reference to a resource (in the form <code>"@[package:]type:name"</code>) or
theme attribute (in the form <code>"?[package:][type:]name"</code>)
containing a value of this type.
         */
        public static final int pstsScrollOffset=0x7f01001c;
        /**  Background drawable for the tabs. If used on a TextView, the padding of that
 *          TextView is used for each tab.
         */
        public static final int pstsTabBackground=0x7f01001d;
        /**  Should the tabs expand to full width (must <b>not</b> be used with scrollable
 *          tabs)
 * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
        public static final int pstsShouldExpand=0x7f01001e;
        /**  Should tab texts be upercased or not
 * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
        public static final int pstsTextAllCaps=0x7f01001f;
        /**  Color of the text
         */
        public static final int selectedTabTextColor=0x7f010020;
        public static final int ptrRefreshableViewBackground=0x7f010000;
        public static final int ptrHeaderBackground=0x7f010001;
        public static final int ptrHeaderTextColor=0x7f010002;
        public static final int ptrHeaderSubTextColor=0x7f010003;
        public static final int ptrMode=0x7f010004;
        public static final int ptrShowIndicator=0x7f010005;
        public static final int ptrDrawable=0x7f010006;
        public static final int ptrDrawableStart=0x7f010007;
        public static final int ptrDrawableEnd=0x7f010008;
        public static final int ptrOverScroll=0x7f010009;
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
        public static final int ptrAnimationStyle=0x7f01000c;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        public static final int ptrAdapterViewBackground=0x7f010010;
        public static final int ptrDrawableTop=0x7f010011;
        public static final int ptrDrawableBottom=0x7f010012;
    }
    public static final class styleable {
        public static final int[] CircleImageView = {
            0x7f010013, 0x7f010014
        };
        /**
<p>This symbol is the offset where the {@link com.garvobex.maimaihui.R.attr#border_width}
attribute's value can be found in the {@link #CircleImageView} array.


@attr name com.garvobex.maimaihui.R.attr.border_width
 */
        public static final int CircleImageView_border_width = 0;
        /**
<p>This symbol is the offset where the {@link com.garvobex.maimaihui.R.attr#border_color}
attribute's value can be found in the {@link #CircleImageView} array.


@attr name com.garvobex.maimaihui.R.attr.border_color
 */
        public static final int CircleImageView_border_color = 1;
        /**
         * Attributes that can be used with a PagerSlidingTabStrip.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerColor com.garvobex.maimaihui:pstsDividerColor}</code></td><td> Color of the dividers in between tabs</td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerPadding com.garvobex.maimaihui:pstsDividerPadding}</code></td><td>Spacing of the dividers in between tabs</td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorColor com.garvobex.maimaihui:pstsIndicatorColor}</code></td><td>Color of the indicator used in the tab bar</td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorHeight com.garvobex.maimaihui:pstsIndicatorHeight}</code></td><td>Height of the indicator in the tab bar</td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsScrollOffset com.garvobex.maimaihui:pstsScrollOffset}</code></td><td> Scroll offset of the tabs</td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsShouldExpand com.garvobex.maimaihui:pstsShouldExpand}</code></td><td> Should the tabs expand to full width (must <b>not</b> be used with scrollable</td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabBackground com.garvobex.maimaihui:pstsTabBackground}</code></td><td>Background drawable for the tabs.</td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabPaddingLeftRight com.garvobex.maimaihui:pstsTabPaddingLeftRight}</code></td><td>Horizontal padding for each tab.</td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTextAllCaps com.garvobex.maimaihui:pstsTextAllCaps}</code></td><td> Should tab texts be upercased or not</td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineColor com.garvobex.maimaihui:pstsUnderlineColor}</code></td><td> Color of the underline for the tab bar</td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineHeight com.garvobex.maimaihui:pstsUnderlineHeight}</code></td><td>Height of the underline for the tab bar</td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_selectedTabTextColor com.garvobex.maimaihui:selectedTabTextColor}</code></td><td> Color of the text</td></tr>
         * </table>
         * @see #PagerSlidingTabStrip_pstsDividerColor
         * @see #PagerSlidingTabStrip_pstsDividerPadding
         * @see #PagerSlidingTabStrip_pstsIndicatorColor
         * @see #PagerSlidingTabStrip_pstsIndicatorHeight
         * @see #PagerSlidingTabStrip_pstsScrollOffset
         * @see #PagerSlidingTabStrip_pstsShouldExpand
         * @see #PagerSlidingTabStrip_pstsTabBackground
         * @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
         * @see #PagerSlidingTabStrip_pstsTextAllCaps
         * @see #PagerSlidingTabStrip_pstsUnderlineColor
         * @see #PagerSlidingTabStrip_pstsUnderlineHeight
         * @see #PagerSlidingTabStrip_selectedTabTextColor
         */
        public static final int[] PagerSlidingTabStrip = {
            0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
            0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c,
            0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020
        };
        /**
         * <p>
         * @attr description
          Color of the dividers in between tabs
         *
         * @attr name com.garvobex.maimaihui:pstsDividerColor
         */
        public static final int PagerSlidingTabStrip_pstsDividerColor = 2;
        /**
         * <p>
         * @attr description
          Spacing of the dividers in between tabs
         *
         * @attr name com.garvobex.maimaihui:pstsDividerPadding
         */
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 5;
        /**
         * <p>
         * @attr description
          Color of the indicator used in the tab bar
         *
         * @attr name com.garvobex.maimaihui:pstsIndicatorColor
         */
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 0;
        /**
         * <p>
         * @attr description
          Height of the indicator in the tab bar
         *
         * @attr name com.garvobex.maimaihui:pstsIndicatorHeight
         */
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 3;
        /**
         * <p>
         * @attr description
          Scroll offset of the tabs
         *
         * @attr name com.garvobex.maimaihui:pstsScrollOffset
         */
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 7;
        /**
         * <p>
         * @attr description
          Should the tabs expand to full width (must <b>not</b> be used with scrollable
 *          tabs)
         *
         * @attr name com.garvobex.maimaihui:pstsShouldExpand
         */
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 9;
        /**
         * <p>
         * @attr description
          Background drawable for the tabs. If used on a TextView, the padding of that
 *          TextView is used for each tab.
         *
         * @attr name com.garvobex.maimaihui:pstsTabBackground
         */
        public static final int PagerSlidingTabStrip_pstsTabBackground = 8;
        /**
         * <p>
         * @attr description
          Horizontal padding for each tab. This can also be used for pau left and right
 *          padding; otherwise it is sufficient to just use
 *          <pre>   android:paddingLeft="10dp" </pre>
 *          If you don't use this attribute in XML, keep in mind that this will just set
 *          both the left and the right padding. You might want that to be sure it has
 *          that amount of horizontal space also when your layout is too narrow and needs
 *          to scroll. In that case you should also use
 *          <pre>   android:scrollHorizontally="true"</pre>
         *
         * @attr name com.garvobex.maimaihui:pstsTabPaddingLeftRight
         */
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 6;
        /**
         * <p>
         * @attr description
          Should tab texts be upercased or not
         *
         * @attr name com.garvobex.maimaihui:pstsTextAllCaps
         */
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 10;
        /**
         * <p>
         * @attr description
          Color of the underline for the tab bar
         *
         * @attr name com.garvobex.maimaihui:pstsUnderlineColor
         */
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 1;
        /**
         * <p>
         * @attr description
          Height of the underline for the tab bar
         *
         * @attr name com.garvobex.maimaihui:pstsUnderlineHeight
         */
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 4;
        /**
         * <p>
         * @attr description
          Color of the text
         *
         * @attr name com.garvobex.maimaihui:selectedTabTextColor
         */
        public static final int PagerSlidingTabStrip_selectedTabTextColor = 11;
        /** Attributes that can be used with a PullToRefresh.
         */
        public static final int[] PullToRefresh = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
            0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
            0x7f010010, 0x7f010011, 0x7f010012
        };
        /**
         * <p>
         * @attr description
          A drawable to use as the background of the Refreshable View
         *
         * @attr name com.garvobex.maimaihui:ptrRefreshableViewBackground
         */
        public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
        /**
         * <p>
         * @attr description
          A drawable to use as the background of the Header and Footer Loading Views
         *
         * @attr name com.garvobex.maimaihui:ptrHeaderBackground
         */
        public static final int PullToRefresh_ptrHeaderBackground = 1;
        /**
         * <p>
         * @attr description
          Base text color, typeface, size, and style for Header and Footer Loading Views
         *
         * @attr name com.garvobex.maimaihui:ptrHeaderTextColor
         */
        public static final int PullToRefresh_ptrHeaderTextColor = 2;
        /**
         * <p>
         * @attr description
          Base text color, typeface, size, and style for Header and Footer Loading Views Sub Header
         *
         * @attr name com.garvobex.maimaihui:ptrHeaderSubTextColor
         */
        public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
        /**
         * <p>
         * @attr description
          Mode of Pull-to-Refresh that should be used
         *
         * @attr name com.garvobex.maimaihui:ptrMode
         */
        public static final int PullToRefresh_ptrMode = 4;
        /**
         * <p>
         * @attr description
          Whether the Indicator overlay(s) should be used
         *
         * @attr name com.garvobex.maimaihui:ptrShowIndicator
         */
        public static final int PullToRefresh_ptrShowIndicator = 5;
        /**
         * <p>
         * @attr description
          Drawable to use as Loading Indicator. Changes both Header and Footer.
         *
         * @attr name com.garvobex.maimaihui:ptrDrawable
         */
        public static final int PullToRefresh_ptrDrawable = 6;
        /**
         * <p>
         * @attr description
          Drawable to use as Loading Indicator in the Pulling state. Changes both Header and Footer.
         *
         * @attr name com.garvobex.maimaihui:ptrDrawableStart
         */
        public static final int PullToRefresh_ptrDrawableStart = 7;
        /**
         * <p>
         * @attr description
          Drawable to use as Loading Indicator in the Refreshing state. Changes both Header and Footer.
         *
         * @attr name com.garvobex.maimaihui:ptrDrawableEnd
         */
        public static final int PullToRefresh_ptrDrawableEnd = 8;
        /**
         * <p>
         * @attr description
          Whether Android's built-in Over Scroll should be utilised for Pull-to-Refresh.
         *
         * @attr name com.garvobex.maimaihui:ptrOverScroll
         */
        public static final int PullToRefresh_ptrOverScroll = 9;
        /**
         * <p>
         * @attr description
          Base text color, typeface, size, and style for Header and Footer Loading Views
         *
         * @attr name com.garvobex.maimaihui:ptrHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
        /**
         * <p>
         * @attr description
          Base text color, typeface, size, and style for Header and Footer Loading Views Sub Header
         *
         * @attr name com.garvobex.maimaihui:ptrSubHeaderTextAppearance
         */
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
        /**
         * <p>
         * @attr description
          Style of Animation should be used displayed when pulling.
         *
         * @attr name com.garvobex.maimaihui:ptrAnimationStyle
         */
        public static final int PullToRefresh_ptrAnimationStyle = 12;
        /**
         * <p>
         * @attr description
          Whether the user can scroll while the "Refreshing" View is
 *          shown.
         *
         * @attr name com.garvobex.maimaihui:ptrScrollingWhileRefreshingEnabled
         */
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
        /**
         * <p>
         * @attr description
          Whether Pull-To-Refresh should automatically add extra ListView Header
 *          and Footer Views.
         *
         * @attr name com.garvobex.maimaihui:ptrListViewExtrasEnabled
         */
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
        /**
         * <p>
         * @attr description
          Whether the Drawable should be continually rotated as you pull. This
 *          only takes effect when using the 'Rotate' Animation Style.
         *
         * @attr name com.garvobex.maimaihui:ptrRotateDrawableWhilePulling
         */
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
        /**
         * <p>
         * @attr description
          BGColor of the View that Adapter View uses. If this is not explicitly
 *          set, the View's Background is used.
         *
         * @attr name com.garvobex.maimaihui:ptrAdapterViewBackground
         */
        public static final int PullToRefresh_ptrAdapterViewBackground = 16;
        /**
         * <p>
         * @attr description
          Drawable to use as Loading Indicator for the Header View. Overrides value
 *          set in ptrDrawable.
         *
         * @attr name com.garvobex.maimaihui:ptrDrawableTop
         */
        public static final int PullToRefresh_ptrDrawableTop = 17;
        /**
         * <p>
         * @attr description
          Drawable to use as Loading Indicator for the Footer View. Overrides value
 *          set in ptrDrawable.
         *
         * @attr name com.garvobex.maimaihui:ptrDrawableBottom
         */
        public static final int PullToRefresh_ptrDrawableBottom = 18;
    }
    public static final class color {
        public static final int bangckgroud=0x7f080005;
        public static final int bg_gray=0x7f08000b;
        public static final int background_tab_pressed=0x7f080009;
        public static final int firsttextcolor=0x7f080006;
        public static final int loadingeditextback=0x7f080003;
        public static final int loadingeditextbian=0x7f080004;
        public static final int mywblack=0x7f080002;
        public static final int mywhite=0x7f080001;
        public static final int orderfrom_text=0x7f080008;
        public static final int red=0x7f08000f;
        public static final int text_gray=0x7f08000e;
        public static final int titlebackcolor=0x7f080000;
        public static final int transparent=0x7f08000d;
        public static final int twotabcolor=0x7f080007;
        public static final int white=0x7f08000a;
        public static final int yellow=0x7f08000c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060005;
        public static final int activity_vertical_margin=0x7f060006;
        public static final int header_footer_left_right_padding=0x7f060003;
        public static final int header_footer_top_bottom_padding=0x7f060004;
        public static final int indicator_corner_radius=0x7f060001;
        public static final int indicator_internal_padding=0x7f060002;
        public static final int indicator_right_padding=0x7f060000;
    }
    public static final class drawable {
        public static final int ad_home=0x7f020000;
        public static final int allreturn=0x7f020001;
        public static final int annimall_shap_cirl=0x7f020002;
        public static final int background_tab=0x7f020003;
        public static final int baisanjiao_1=0x7f020004;
        public static final int baisanjiao_2=0x7f020005;
        public static final int banner_test=0x7f020006;
        public static final int beijing=0x7f020007;
        public static final int beimian_1=0x7f020008;
        public static final int bianji_1=0x7f020009;
        public static final int caigou_1=0x7f02000a;
        public static final int change_allsing_textbg=0x7f02000b;
        public static final int chenggon_2=0x7f02000c;
        public static final int chenggong_1=0x7f02000d;
        public static final int choise_number_cirl=0x7f02000e;
        public static final int choise_sex=0x7f02000f;
        public static final int chongzhi_back_getmoney=0x7f020010;
        public static final int con_1=0x7f020011;
        public static final int con_2=0x7f020012;
        public static final int con_3=0x7f020013;
        public static final int con_4=0x7f020014;
        public static final int con_5=0x7f020015;
        public static final int con_6=0x7f020016;
        public static final int con_7=0x7f020017;
        public static final int con_8=0x7f020018;
        public static final int dcon_1=0x7f020019;
        public static final int dcon_10=0x7f02001a;
        public static final int dcon_2=0x7f02001b;
        public static final int dcon_3=0x7f02001c;
        public static final int dcon_5=0x7f02001d;
        public static final int dcon_6=0x7f02001e;
        public static final int dcon_7=0x7f02001f;
        public static final int dcon_8=0x7f020020;
        public static final int dcon_9=0x7f020021;
        public static final int default_ptr_flip=0x7f020022;
        public static final int default_ptr_rotate=0x7f020023;
        public static final int firsrtab_gotoright_jiantou=0x7f020024;
        public static final int firsttab_false=0x7f020025;
        public static final int firsttab_timechoise=0x7f020026;
        public static final int firsttab_true=0x7f020027;
        public static final int forget_edittext_back=0x7f020028;
        public static final int forget_getnumber=0x7f020029;
        public static final int goods_home=0x7f02002a;
        public static final int goodsfragment_leftlistview_noitem=0x7f02002b;
        public static final int goodsleftinlistview_iten_selected=0x7f02002c;
        public static final int goodsleftlistview_item_selected=0x7f02002d;
        public static final int gouwuche_1=0x7f02002e;
        public static final int graycircle=0x7f02002f;
        public static final int greencar=0x7f020030;
        public static final int hot_sousuo_banggroud=0x7f020031;
        public static final int ic_launcher=0x7f020032;
        public static final int icon_1=0x7f020033;
        public static final int icon_11=0x7f020034;
        public static final int icon_2=0x7f020035;
        public static final int icon_22=0x7f020036;
        public static final int icon_3=0x7f020037;
        public static final int icon_33=0x7f020038;
        public static final int indicator_arrow=0x7f020039;
        public static final int indicator_bg_bottom=0x7f02003a;
        public static final int indicator_bg_top=0x7f02003b;
        public static final int inventory_home=0x7f02003c;
        public static final int jcon_1=0x7f02003d;
        public static final int jcon_2=0x7f02003e;
        public static final int jcon_3=0x7f02003f;
        public static final int jcon_4=0x7f020040;
        public static final int jcon_5=0x7f020041;
        public static final int jcon_6=0x7f020042;
        public static final int jiantou6=0x7f020043;
        public static final int jiantou_1=0x7f020044;
        public static final int jiantou_4=0x7f020045;
        public static final int kucun=0x7f020046;
        public static final int laba_1=0x7f020047;
        public static final int loading0_fail=0x7f020048;
        public static final int loading1_fail=0x7f020049;
        public static final int loading2_fail=0x7f02004a;
        public static final int loading3_fail=0x7f02004b;
        public static final int loading_editext_back=0x7f02004c;
        public static final int loading_hui=0x7f02004d;
        public static final int loading_loading=0x7f02004e;
        public static final int loadinging=0x7f02004f;
        public static final int loadingtop=0x7f020050;
        public static final int log_out=0x7f020051;
        public static final int maimaihuilog=0x7f020052;
        public static final int members_home=0x7f020053;
        public static final int mohusousuo_text=0x7f020054;
        public static final int morenzhuangtai=0x7f020055;
        public static final int noimage=0x7f020056;
        public static final int order_home=0x7f020057;
        public static final int orderfrom_intobutton_false=0x7f020058;
        public static final int orderfrom_intobutton_true=0x7f020059;
        public static final int orderfrom_test=0x7f02005a;
        public static final int orderfromback=0x7f02005b;
        public static final int orengecircle=0x7f02005c;
        public static final int pictrue_listview_item_back=0x7f02005d;
        public static final int point_backgroud=0x7f02005e;
        public static final int point_backgroud_false=0x7f02005f;
        public static final int point_backgroud_ok=0x7f020060;
        public static final int regist_sanjiaoxing=0x7f020061;
        public static final int rexiao_1=0x7f020062;
        public static final int rwgist_editext_back=0x7f020063;
        public static final int sales_home=0x7f020064;
        public static final int secondtab_false=0x7f020065;
        public static final int secondtab_true=0x7f020066;
        public static final int send_map_show=0x7f020067;
        public static final int shangcuan_1=0x7f020068;
        public static final int shangpin_1=0x7f020069;
        public static final int shouji_1=0x7f02006a;
        public static final int shouye_07=0x7f02006b;
        public static final int shouye_23=0x7f02006c;
        public static final int shouye_27=0x7f02006d;
        public static final int shouye_29=0x7f02006e;
        public static final int shouye_30=0x7f02006f;
        public static final int sousuo=0x7f020070;
        public static final int sousuo_backgroud=0x7f020071;
        public static final int stock_home=0x7f020072;
        public static final int store_home=0x7f020073;
        public static final int suancu_1=0x7f020074;
        public static final int suancu_2=0x7f020075;
        public static final int suretuigoods_goto=0x7f020076;
        public static final int szcon_1=0x7f020077;
        public static final int szcon_2=0x7f020078;
        public static final int szcon_3=0x7f020079;
        public static final int szcon_4=0x7f02007a;
        public static final int tabthird_item_back=0x7f02007b;
        public static final int tabthird_mingoto=0x7f02007c;
        public static final int testshop=0x7f02007d;
        public static final int thirdtab_false=0x7f02007e;
        public static final int thirdtab_true=0x7f02007f;
        public static final int tianjiazhaopian=0x7f020080;
        public static final int tongjisousuo=0x7f020081;
        public static final int tongyi=0x7f020082;
        public static final int tongyi_1=0x7f020083;
        public static final int tuidan_money_layout=0x7f020084;
        public static final int tuihuo_1=0x7f020085;
        public static final int tuikuan_1=0x7f020086;
        public static final int wuliulayout_soket=0x7f020087;
        public static final int xiangji_11=0x7f020088;
        public static final int xiantiao_1=0x7f020089;
        public static final int xiaosou_1=0x7f02008a;
        public static final int xinbie_1=0x7f02008b;
        public static final int xinbie_11=0x7f02008c;
        public static final int xuanxiang_1=0x7f02008d;
        public static final int xuanxiang_11=0x7f02008e;
        public static final int xuanzhongzhuangtai=0x7f02008f;
        public static final int yve_1=0x7f020090;
        public static final int zhengmian_1=0x7f020091;
        public static final int zhizhao1=0x7f020092;
        public static final int zuobiao_1=0x7f020093;
    }
    public static final class id {
        public static final int both=0x7f050003;
        public static final int ad_point_group=0x7f050113;
        public static final int addfragmentid=0x7f050071;
        public static final int adviewpager=0x7f050112;
        public static final int alltitle_left_imageview=0x7f05010e;
        public static final int alltitle_textview=0x7f05010f;
        public static final int change_adrees_gotoeditor=0x7f050021;
        public static final int change_adress_adress=0x7f050020;
        public static final int change_adress_name=0x7f05001e;
        public static final int change_adress_phonenumber=0x7f05001f;
        public static final int changehead_imagehead=0x7f050011;
        public static final int changehead_layout=0x7f050010;
        public static final int changemin_changename_edittext=0x7f050022;
        public static final int changemin_changename_surechange=0x7f050023;
        public static final int changemin_changesex_surechange=0x7f05001d;
        public static final int changemin_left_imageview=0x7f050110;
        public static final int changemin_sucessfultitle_textview=0x7f05009e;
        public static final int changemin_textview=0x7f050111;
        public static final int changemind_danwei_sure=0x7f05001a;
        public static final int changemind_danwei_sure_suretextview=0x7f050025;
        public static final int changemind_namechange=0x7f050012;
        public static final int changemind_namechange_name=0x7f050013;
        public static final int changemind_nuserphone=0x7f050017;
        public static final int changemind_passwordchange=0x7f050016;
        public static final int changemind_sexchange=0x7f050014;
        public static final int changemind_sexchange_sex=0x7f050015;
        public static final int changemind_true_name=0x7f050019;
        public static final int changemind_truename_sure=0x7f050018;
        public static final int changemind_truename_sure_suretextview=0x7f0500b8;
        public static final int changepopwind_text=0x7f0500c9;
        public static final int changesex_radiobutton_man=0x7f05001b;
        public static final int changesex_radiobutton_woman=0x7f05001c;
        public static final int choise_app_salse=0x7f05003f;
        public static final int choise_app_shop=0x7f05003d;
        public static final int choise_goto_kucun=0x7f05003e;
        public static final int content_sousuo_editextview_context=0x7f05008e;
        public static final int content_sousuo_layout=0x7f05008c;
        public static final int content_sousuo_retern_imageview=0x7f05008d;
        public static final int content_sousuo_suosuo_button=0x7f05008f;
        public static final int danwei_imageview=0x7f050024;
        public static final int datepopwind_datepicker=0x7f0500ca;
        public static final int datepopwind_suretx=0x7f0500cb;
        public static final int ddcontent_allmoney=0x7f0500cf;
        public static final int ddcontent_name=0x7f0500cd;
        public static final int ddcontent_number=0x7f0500ce;
        public static final int dingdan_context_allmoney=0x7f050028;
        public static final int dingdan_context_allpaymoney=0x7f050029;
        public static final int dingdan_context_person_address=0x7f05002f;
        public static final int dingdan_context_person_name=0x7f05002d;
        public static final int dingdan_context_person_phone=0x7f05002e;
        public static final int dingdan_context_sendperson_layout=0x7f05002b;
        public static final int dingdan_context_sendperson_person=0x7f05002c;
        public static final int dingdan_context_sendtype=0x7f05002a;
        public static final int dingdan_context_shopname=0x7f050026;
        public static final int dingdan_item_allmoney=0x7f05011e;
        public static final int dingdan_item_image=0x7f05011b;
        public static final int dingdan_item_shangjianame=0x7f05011c;
        public static final int dingdan_item_shijian=0x7f05011a;
        public static final int dingdan_item_zhuangtai=0x7f050119;
        public static final int dingdan_item_zongfen=0x7f05011d;
        public static final int dingdan_notdingdan=0x7f050120;
        public static final int dingdan_suregoods=0x7f05011f;
        public static final int dingdan_tuigoods=0x7f050121;
        public static final int dingdan_wuliudingdan=0x7f050122;
        public static final int dingdancontent_gridview_item_imageview=0x7f0500cc;
        public static final int dingdancontent_listview=0x7f050027;
        public static final int disabled=0x7f050000;
        public static final int first_add_ad=0x7f0500d1;
        public static final int first_fragment_address_textview=0x7f0500d0;
        public static final int firstfragment_gridview=0x7f0500e5;
        public static final int firstfragment_gridview_item_imageview=0x7f0500e6;
        public static final int firstfragment_gridview_item_jieshaotext=0x7f0500e9;
        public static final int firstfragment_gridview_item_money=0x7f0500e7;
        public static final int firstfragment_gridview_item_nametext=0x7f0500e8;
        public static final int firstfragment_horizonlistview_name=0x7f0500e2;
        public static final int firstfragment_horizonlistview_pictrue=0x7f0500e3;
        public static final int firsthead_news=0x7f0500e4;
        public static final int firsttab_header_eight_layout=0x7f0500e0;
        public static final int firsttab_header_eight_text=0x7f0500e1;
        public static final int firsttab_header_five_layout=0x7f0500da;
        public static final int firsttab_header_five_text=0x7f0500db;
        public static final int firsttab_header_four_layout=0x7f0500d8;
        public static final int firsttab_header_four_text=0x7f0500d9;
        public static final int firsttab_header_one_text=0x7f0500d3;
        public static final int firsttab_header_seven_layout=0x7f0500de;
        public static final int firsttab_header_seven_text=0x7f0500df;
        public static final int firsttab_header_sex_layout=0x7f0500dc;
        public static final int firsttab_header_sex_text=0x7f0500dd;
        public static final int firsttab_header_three_layout=0x7f0500d6;
        public static final int firsttab_header_three_text=0x7f0500d7;
        public static final int firsttab_header_tiaoweiganza_layout=0x7f0500d2;
        public static final int firsttab_header_two_layout=0x7f0500d4;
        public static final int firsttab_header_two_text=0x7f0500d5;
        public static final int firsttab_imageid=0x7f050073;
        public static final int firsttab_layoutid=0x7f050072;
        public static final int firsttab_order_layout=0x7f05012b;
        public static final int firsttab_sousuo_layout=0x7f050081;
        public static final int firsttab_textid=0x7f050074;
        public static final int fl_inner=0x7f050126;
        public static final int flip=0x7f050008;
        public static final int forget_again_password_editext=0x7f05006f;
        public static final int forget_forget=0x7f050033;
        public static final int forget_getnumber_text=0x7f050032;
        public static final int forget_number_editext=0x7f050031;
        public static final int forget_pasword_editext=0x7f05006e;
        public static final int forget_pho_editext=0x7f050030;
        public static final int goodscar_popwind_listview=0x7f0500ee;
        public static final int goodsdingdan_allmoney_textview=0x7f05003b;
        public static final int goodsdingdan_listview=0x7f050036;
        public static final int goodsdingdan_listview_item_allmoney=0x7f0500f2;
        public static final int goodsdingdan_listview_item_money=0x7f0500f0;
        public static final int goodsdingdan_listview_item_name=0x7f0500ef;
        public static final int goodsdingdan_listview_item_number=0x7f0500f1;
        public static final int goodsdingdan_qcm_imageview=0x7f050038;
        public static final int goodsdingdan_qcm_layout=0x7f050037;
        public static final int goodsdingdan_sure_textview=0x7f05003c;
        public static final int goodsdingdan_zq_imageview=0x7f05003a;
        public static final int goodsdingdan_zq_layout=0x7f050039;
        public static final int goodsfragment_allgoodsmoney=0x7f050109;
        public static final int goodsfragment_allgoodsnumber=0x7f050108;
        public static final int goodsfragment_gooscar=0x7f050107;
        public static final int goodsfragment_left_listview=0x7f050104;
        public static final int goodsfragment_leftlistview_item_listview=0x7f0500f4;
        public static final int goodsfragment_leftlistview_item_textview=0x7f0500f3;
        public static final int goodsfragment_paymoney=0x7f05010c;
        public static final int goodsfragment_rightlist_item_danwei=0x7f0500f9;
        public static final int goodsfragment_rightlist_item_howmuch=0x7f0500f8;
        public static final int goodsfragment_rightlist_item_imageview=0x7f0500f5;
        public static final int goodsfragment_rightlist_item_kuncun=0x7f0500f7;
        public static final int goodsfragment_rightlist_item_tabimageview=0x7f0500fd;
        public static final int goodsfragment_rightlist_item_titlename=0x7f0500f6;
        public static final int goodsfragment_rightlistview=0x7f050106;
        public static final int goodsfragment_rightlistview_item_addtextview=0x7f0500fc;
        public static final int goodsfragment_rightlistview_item_reducetextview=0x7f0500fa;
        public static final int goodsfragment_rightlistview_item_setnumbertextview=0x7f0500fb;
        public static final int goodsfragment_sendmoney=0x7f05010a;
        public static final int goodsfragment_startmoney=0x7f05010b;
        public static final int goodsfragment_titlenews=0x7f050105;
        public static final int goodsfragmentlftelist_into_listview_textview=0x7f0500fe;
        public static final int goodspop_list_item_money=0x7f050100;
        public static final int goodspop_list_item_name=0x7f0500ff;
        public static final int goodspop_list_item_reducenumber=0x7f050101;
        public static final int goodspopwind_list_item_addtextview=0x7f050103;
        public static final int goodspopwind_list_item_number=0x7f050102;
        public static final int goodstongji_sousuo_layout=0x7f05007c;
        public static final int gridview=0x7f050009;
        public static final int hall_tab=0x7f050034;
        public static final int hall_viewPager=0x7f050035;
        public static final int history_clean=0x7f05008b;
        public static final int history_layout_textview=0x7f05010d;
        public static final int loadind_textview_forget=0x7f0500bf;
        public static final int loadind_textview_regist=0x7f0500be;
        public static final int loadingIv=0x7f050124;
        public static final int loadingTv=0x7f050125;
        public static final int loading_edittext_password=0x7f0500bc;
        public static final int loading_edittext_username=0x7f0500bb;
        public static final int loading_textview_loading=0x7f0500bd;
        public static final int manualOnly=0x7f050004;
        public static final int mind_set_outmyself=0x7f050040;
        public static final int mohusousuo_exitext=0x7f05007d;
        public static final int mohusousuo_item_textview=0x7f050114;
        public static final int mohusousuo_listview=0x7f050080;
        public static final int mohusousuo_nodo=0x7f05007f;
        public static final int mohusousuo_todo=0x7f05007e;
        public static final int namelistview_item_textview=0x7f050115;
        public static final int namelistview_item_view=0x7f050116;
        public static final int nodingdan_sureno=0x7f050041;
        public static final int oral_choise_popwind_listview=0x7f050117;
        public static final int oral_choise_popwind_listview_item_text=0x7f050118;
        public static final int pictrue_listview_item_imageview=0x7f050123;
        public static final int popwind_dissmiss=0x7f0500ec;
        public static final int popwind_getphoto=0x7f0500eb;
        public static final int popwind_takephoto=0x7f0500ea;
        public static final int pullDownFromTop=0x7f050005;
        public static final int pullFromEnd=0x7f050002;
        public static final int pullFromStart=0x7f050001;
        public static final int pullUpFromBottom=0x7f050006;
        public static final int pull_to_refresh_image=0x7f050127;
        public static final int pull_to_refresh_progress=0x7f050128;
        public static final int pull_to_refresh_sub_text=0x7f05012a;
        public static final int pull_to_refresh_text=0x7f050129;
        public static final int regist_again_loadingpasword_editext=0x7f050047;
        public static final int regist_first_idcard=0x7f050053;
        public static final int regist_firstoral_layout=0x7f050048;
        public static final int regist_firstoral_textview=0x7f050049;
        public static final int regist_fourth_layout=0x7f05004e;
        public static final int regist_fourth_text=0x7f05004f;
        public static final int regist_getyanzheng_text=0x7f050052;
        public static final int regist_gotodo_regist=0x7f050056;
        public static final int regist_loadingpasword_editext=0x7f050046;
        public static final int regist_phonumber_editext=0x7f050050;
        public static final int regist_second_idcard=0x7f050054;
        public static final int regist_secondtoral_layout=0x7f05004a;
        public static final int regist_secondtoral_text=0x7f05004b;
        public static final int regist_sex_layout=0x7f050043;
        public static final int regist_sex_text=0x7f050044;
        public static final int regist_shopname_editext=0x7f050045;
        public static final int regist_thirddtoral_layout=0x7f05004c;
        public static final int regist_thirddtoral_text=0x7f05004d;
        public static final int regist_username_editext=0x7f050042;
        public static final int regist_yanzhengma_editext=0x7f050051;
        public static final int regist_zhizhao_photo=0x7f050055;
        public static final int removeallgoods_layout=0x7f0500ed;
        public static final int rotate=0x7f050007;
        public static final int salse_addfragmentid=0x7f050057;
        public static final int salse_app_to_shopapp=0x7f05005e;
        public static final int salse_firsttab_imageid=0x7f050059;
        public static final int salse_firsttab_layoutid=0x7f050058;
        public static final int salse_firsttab_textid=0x7f05005a;
        public static final int salse_secondtab_imageid=0x7f05005c;
        public static final int salse_secondtab_layoutid=0x7f05005b;
        public static final int salse_secondtab_textid=0x7f05005d;
        public static final int salse_thirdtab_imageid=0x7f050060;
        public static final int salse_thirdtab_layoutid=0x7f05005f;
        public static final int salse_thirdtab_textid=0x7f050061;
        public static final int scrollview=0x7f05000b;
        public static final int secondtab_imageid=0x7f050076;
        public static final int secondtab_layoutid=0x7f050075;
        public static final int secondtab_textid=0x7f050077;
        public static final int setaddress_adress=0x7f05006d;
        public static final int setaddress_imageview=0x7f050062;
        public static final int setaddress_manimageview=0x7f050068;
        public static final int setaddress_manlayout=0x7f050067;
        public static final int setaddress_savetextview=0x7f050064;
        public static final int setaddress_second=0x7f05006c;
        public static final int setaddress_textview=0x7f050063;
        public static final int setaddress_womanimageview=0x7f05006a;
        public static final int setaddress_womanlayout=0x7f050069;
        public static final int setadress_first=0x7f050066;
        public static final int setadress_name=0x7f050065;
        public static final int setadress_phonumber=0x7f05006b;
        public static final int setforget_password_text=0x7f050070;
        public static final int setnumber_popwindown_edittext=0x7f05012d;
        public static final int setnumber_popwindown_false=0x7f05012f;
        public static final int setnumber_popwindown_sure=0x7f05012e;
        public static final int sex_popowind_man_text=0x7f050130;
        public static final int sex_popowind_sercret_text=0x7f050132;
        public static final int sex_popowind_woman_text=0x7f050131;
        public static final int shop_app_to_salseapp=0x7f050078;
        public static final int sousuo_content_allgoodsmoney=0x7f050093;
        public static final int sousuo_content_allgoodsnumber=0x7f050092;
        public static final int sousuo_content_gooscar=0x7f050091;
        public static final int sousuo_content_paymoney=0x7f050096;
        public static final int sousuo_content_sendmoney=0x7f050094;
        public static final int sousuo_content_startmoney=0x7f050095;
        public static final int sousuo_historey_listview=0x7f05008a;
        public static final int sousuo_hottag_five=0x7f050089;
        public static final int sousuo_hottag_four=0x7f050088;
        public static final int sousuo_hottag_one=0x7f050085;
        public static final int sousuo_hottag_three=0x7f050087;
        public static final int sousuo_hottag_two=0x7f050086;
        public static final int sousuo_listview_item_addtextview=0x7f05013a;
        public static final int sousuo_listview_item_danwei=0x7f050137;
        public static final int sousuo_listview_item_howmuch=0x7f050136;
        public static final int sousuo_listview_item_imageview=0x7f050133;
        public static final int sousuo_listview_item_kuncun=0x7f050135;
        public static final int sousuo_listview_item_reducetextview=0x7f050138;
        public static final int sousuo_listview_item_setnumbertextview=0x7f050139;
        public static final int sousuo_listview_item_titlename=0x7f050134;
        public static final int sousuo_retern_imageview=0x7f050082;
        public static final int sousuo_sousuo_editext=0x7f050083;
        public static final int sousuo_sousuo_textview=0x7f050084;
        public static final int sousuocontent_rightlist_item_danwei=0x7f05013f;
        public static final int sousuocontent_rightlist_item_howmuch=0x7f05013e;
        public static final int sousuocontent_rightlist_item_imageview=0x7f05013b;
        public static final int sousuocontent_rightlist_item_kuncun=0x7f05013d;
        public static final int sousuocontent_rightlist_item_tabimageview=0x7f050143;
        public static final int sousuocontent_rightlist_item_titlename=0x7f05013c;
        public static final int sousuocontent_rightlistview_item_addtextview=0x7f050142;
        public static final int sousuocontent_rightlistview_item_reducetextview=0x7f050140;
        public static final int sousuocontent_rightlistview_item_setnumbertextview=0x7f050141;
        public static final int sousuogoods_listview=0x7f050090;
        public static final int surcesstruename_left_imageview=0x7f05009d;
        public static final int surcesstruename_suretextview=0x7f05009f;
        public static final int sure_fanmian=0x7f0500b5;
        public static final int sure_zhengmian=0x7f0500b4;
        public static final int surenodingdan_shown_text=0x7f050097;
        public static final int suretuigoods_continu_textview=0x7f05009a;
        public static final int suretuigoods_gridview=0x7f050099;
        public static final int suretuigoods_why_layout=0x7f050098;
        public static final int suretuimoney_continu_textview=0x7f05009c;
        public static final int suretuimoney_gridview=0x7f05009b;
        public static final int tabthird_item_imagview=0x7f050144;
        public static final int tabthird_item_textview=0x7f050145;
        public static final int tabtwo_orderfrom_pulltolistview=0x7f05012c;
        public static final int testmap_id=0x7f0500c0;
        public static final int third_fragment_userimagrview=0x7f050147;
        public static final int third_fragment_username=0x7f050148;
        public static final int third_fragment_userphone=0x7f050149;
        public static final int thirdfragment_kefu_number=0x7f05014b;
        public static final int thirdtab_gridview=0x7f05014a;
        public static final int thirdtab_head_layout=0x7f050146;
        public static final int thirdtab_imageid=0x7f05007a;
        public static final int thirdtab_layoutid=0x7f050079;
        public static final int thirdtab_textid=0x7f05007b;
        public static final int tjsing_listitem_money=0x7f05014e;
        public static final int tjsing_listitem_name=0x7f05014c;
        public static final int tjsing_listitem_time=0x7f05014d;
        public static final int tongji_all_listview=0x7f0500a8;
        public static final int tongji_allgoods_tongji_layout=0x7f0500a6;
        public static final int tongji_allgoods_tongji_moneytext=0x7f0500a7;
        public static final int tongji_changegoods_image=0x7f0500a4;
        public static final int tongji_changegoods_layout=0x7f0500a2;
        public static final int tongji_changegoods_text=0x7f0500a3;
        public static final int tongji_endtime=0x7f0500a1;
        public static final int tongji_first_sousuo_text=0x7f0500a5;
        public static final int tongji_listview_item_money=0x7f050150;
        public static final int tongji_listview_item_time=0x7f05014f;
        public static final int tongji_singgoods_tongji_gaodititle=0x7f0500aa;
        public static final int tongji_singgoods_tongji_layout=0x7f0500a9;
        public static final int tongji_singgoods_tongji_list_title=0x7f0500b2;
        public static final int tongji_singgoods_tongji_listview=0x7f0500b3;
        public static final int tongji_singgoods_tongji_pinjun_money=0x7f0500b1;
        public static final int tongji_singgoods_tongji_zuidgao_money=0x7f0500b0;
        public static final int tongji_singgoods_tongji_zuidgao_name=0x7f0500ae;
        public static final int tongji_singgoods_tongji_zuidgao_time=0x7f0500af;
        public static final int tongji_singgoods_tongji_zuidi_money=0x7f0500ad;
        public static final int tongji_singgoods_tongji_zuidi_name=0x7f0500ab;
        public static final int tongji_singgoods_tongji_zuidi_time=0x7f0500ac;
        public static final int tongji_starttime=0x7f0500a0;
        public static final int truename_name=0x7f0500b6;
        public static final int truename_number=0x7f0500b7;
        public static final int tuigoods_havegoods_layout=0x7f0500b9;
        public static final int tuigoods_nogoods_layout=0x7f0500ba;
        public static final int webview=0x7f05000a;
        public static final int wuliu_listview=0x7f0500c1;
        public static final int wuliu_listview_item_address=0x7f050155;
        public static final int wuliu_listview_item_imageview=0x7f050153;
        public static final int wuliu_listview_item_leftbottom_line=0x7f050154;
        public static final int wuliu_listview_item_lefttop_line=0x7f050152;
        public static final int wuliu_listview_item_time=0x7f050156;
        public static final int wuliulayout=0x7f050151;
        public static final int xiadan_address_address=0x7f0500c6;
        public static final int xiadan_address_name=0x7f0500c3;
        public static final int xiadan_address_phone=0x7f0500c5;
        public static final int xiadan_address_sex=0x7f0500c4;
        public static final int xiadan_address_xiadan=0x7f0500c8;
        public static final int xiadan_beizhu_editext=0x7f0500c7;
        public static final int xiandan_adress_layout=0x7f0500c2;
        public static final int yue_chongzhi=0x7f05000e;
        public static final int yue_left_imageview=0x7f05000c;
        public static final int yue_mingxi=0x7f05000d;
        public static final int yue_tixian=0x7f05000f;
    }
    public static final class layout {
        public static final int activity_alite=0x7f030000;
        public static final int activity_chang_mine=0x7f030001;
        public static final int activity_chang_sex=0x7f030002;
        public static final int activity_change_address=0x7f030003;
        public static final int activity_change_pass_word=0x7f030004;
        public static final int activity_changename=0x7f030005;
        public static final int activity_dan_wei_sure=0x7f030006;
        public static final int activity_ding_dan_content=0x7f030007;
        public static final int activity_forget=0x7f030008;
        public static final int activity_goods_choise=0x7f030009;
        public static final int activity_goods_ding_dan=0x7f03000a;
        public static final int activity_main=0x7f03000b;
        public static final int activity_mine_set=0x7f03000c;
        public static final int activity_no_ding_dan=0x7f03000d;
        public static final int activity_regist=0x7f03000e;
        public static final int activity_salse_app=0x7f03000f;
        public static final int activity_set_address=0x7f030010;
        public static final int activity_set_new_password=0x7f030011;
        public static final int activity_shop_app=0x7f030012;
        public static final int activity_sing_sou_suo=0x7f030013;
        public static final int activity_sou_suo=0x7f030014;
        public static final int activity_sou_suo_content=0x7f030015;
        public static final int activity_sure_goods=0x7f030016;
        public static final int activity_sure_no_ding_dan=0x7f030017;
        public static final int activity_sure_tui_goods=0x7f030018;
        public static final int activity_sure_tui_money=0x7f030019;
        public static final int activity_suucessful_true_name=0x7f03001a;
        public static final int activity_tong_ji=0x7f03001b;
        public static final int activity_true_name_sure=0x7f03001c;
        public static final int activity_tui_goods=0x7f03001d;
        public static final int activity_user_loading=0x7f03001e;
        public static final int activity_wu_liu=0x7f03001f;
        public static final int activity_xia_dan=0x7f030020;
        public static final int changeallorsing_popwind_layout=0x7f030021;
        public static final int datapopwind=0x7f030022;
        public static final int dingdancontent_gridview_item=0x7f030023;
        public static final int dingdancontent_listview_item=0x7f030024;
        public static final int first_fragment_layout=0x7f030025;
        public static final int firstfragment_gridview_item=0x7f030026;
        public static final int gethead_popowindown_layout=0x7f030027;
        public static final int goodscar_list_popowind=0x7f030028;
        public static final int goodsdingdan_listview_item=0x7f030029;
        public static final int goodsfragment_leftlistview_item=0x7f03002a;
        public static final int goodsfragment_rightlistview_item=0x7f03002b;
        public static final int goodsfragments_left_in_listview=0x7f03002c;
        public static final int goodspop_list_item=0x7f03002d;
        public static final int goos_fragment_layout=0x7f03002e;
        public static final int history_layout=0x7f03002f;
        public static final int include_allsame_title=0x7f030030;
        public static final int include_changemines_title=0x7f030031;
        public static final int layout_ad=0x7f030032;
        public static final int mohu_sousuo_listitem=0x7f030033;
        public static final int mohuall_list_item=0x7f030034;
        public static final int name_listview_item=0x7f030035;
        public static final int oral_choise_popwind_layout=0x7f030036;
        public static final int oral_choise_popwind_listview_item=0x7f030037;
        public static final int orderfrom_item=0x7f030038;
        public static final int pictrue_listview_item=0x7f030039;
        public static final int progress_dialog=0x7f03003a;
        public static final int pull_to_refresh_header_horizontal=0x7f03003b;
        public static final int pull_to_refresh_header_vertical=0x7f03003c;
        public static final int salse_first_fragment_layout=0x7f03003d;
        public static final int salse_secon_fragment_layout=0x7f03003e;
        public static final int salse_third_fagment_layout=0x7f03003f;
        public static final int second_fragment_layout=0x7f030040;
        public static final int setnumber_popowindow=0x7f030041;
        public static final int sex_popwind_layout=0x7f030042;
        public static final int shop_fragment_layout=0x7f030043;
        public static final int sousuo_listview_item=0x7f030044;
        public static final int sousuocontent_item=0x7f030045;
        public static final int tabthird_grid_item=0x7f030046;
        public static final int third_fragment_layout=0x7f030047;
        public static final int tjsing_listview_item=0x7f030048;
        public static final int tongjilistview_item=0x7f030049;
        public static final int updata_pictrue_item=0x7f03004a;
        public static final int wuliu_listview_item=0x7f03004b;
    }
    public static final class string {
        public static final int UserLoadingActivity=0x7f070009;
        public static final int action_settings=0x7f070007;
        public static final int app_name=0x7f070006;
        public static final int hello_world=0x7f070008;
        public static final int pull_to_refresh_from_bottom_pull_label=0x7f070003;
        public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f070005;
        public static final int pull_to_refresh_from_bottom_release_label=0x7f070004;
        public static final int pull_to_refresh_pull_label=0x7f070000;
        public static final int pull_to_refresh_refreshing_label=0x7f070002;
        public static final int pull_to_refresh_release_label=0x7f070001;
        public static final int title_activity_alite=0x7f07001d;
        public static final int title_activity_chang_mine=0x7f07001b;
        public static final int title_activity_chang_sex=0x7f070017;
        public static final int title_activity_change_address=0x7f070022;
        public static final int title_activity_change_pass_word=0x7f070016;
        public static final int title_activity_changename=0x7f070015;
        public static final int title_activity_dan_wei_sure=0x7f070018;
        public static final int title_activity_ding_dan_content=0x7f070011;
        public static final int title_activity_forget=0x7f07000b;
        public static final int title_activity_goods_choise=0x7f07001c;
        public static final int title_activity_goods_ding_dan=0x7f070020;
        public static final int title_activity_mine_set=0x7f070026;
        public static final int title_activity_no_ding_dan=0x7f07000e;
        public static final int title_activity_regist=0x7f07000a;
        public static final int title_activity_salse_app=0x7f07001e;
        public static final int title_activity_set_address=0x7f070023;
        public static final int title_activity_set_new_password=0x7f07001f;
        public static final int title_activity_shop_app=0x7f07000c;
        public static final int title_activity_sing_sou_suo=0x7f070028;
        public static final int title_activity_sou_suo=0x7f070024;
        public static final int title_activity_sou_suo_content=0x7f070025;
        public static final int title_activity_sure_goods=0x7f07000d;
        public static final int title_activity_sure_no_ding_dan=0x7f070012;
        public static final int title_activity_sure_tui_goods=0x7f070013;
        public static final int title_activity_sure_tui_money=0x7f070014;
        public static final int title_activity_suucessful_true_name=0x7f070019;
        public static final int title_activity_tong_ji=0x7f070027;
        public static final int title_activity_true_name_sure=0x7f07001a;
        public static final int title_activity_tui_goods=0x7f07000f;
        public static final int title_activity_wu_liu=0x7f070010;
        public static final int title_activity_xia_dan=0x7f070021;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        /**
        Application theme.
         */
        public static final int AppTheme=0x7f090001;
    }
}
