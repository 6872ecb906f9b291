/*
 * Robolectric tests that fix the behaviour of the app's shared views: the title bar's filter
 * dropdown, the pull-to-refresh list, the password dialog and input, the loading dialog, the
 * order-row adapter and the page adapter. Each test builds its view on a Robolectric activity and
 * drives it with clicks, touch events, text or pager moves. It then checks either the callbacks
 * recorded in the shared calls list or the view's state. The host helper attaches a view and
 * drains the main looper before the test acts, and drag builds a whole gesture, idling the looper
 * between moves so posted work runs in order. TitleBar's popup is read through a private field by
 * reflection, so renaming that field breaks the dropdown test.
 */
package com.gardetra.auscashier.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.QuickStartActivity;
import com.gardetra.auscashier.view.LoadingDialog;
import com.gardetra.auscashier.adapter.PayTypeAdapter;
import com.gardetra.auscashier.adapter.ViewPagerAdapter;
import com.gardetra.auscashier.model.OrderInfo;
import com.gardetra.auscashier.view.PasswordDialog;
import com.gardetra.auscashier.view.PasswordView;
import com.gardetra.auscashier.view.TitleBar;
import com.gardetra.auscashier.view.XListListener;
import com.gardetra.auscashier.view.XListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The shared views' rules that the list, filter and password screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ViewRulesTest {

    /**
     * Callbacks append a tag here and the tests compare the list's toString, such as "[more,
     * refresh]". JUnit 4 makes a new instance for each test method, so the list starts empty in
     * every test.
     */
    private final List<String> calls = new ArrayList<String>();

    /**
     * Builds and sets up a bare activity, makes the view its content, then runs all pending
     * main-looper work so layout and posted tasks finish before the test touches the view.
     */
    private Activity host(View content) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(content);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads TitleBar's private filterPopup field; getDeclaredField throws NoSuchFieldException if
     * the field is renamed, which fails the test rather than skipping it.
     */
    private static PopupWindow filterPopup(TitleBar bar) throws Exception {
        java.lang.reflect.Field field = TitleBar.class.getDeclaredField("filterPopup");
        field.setAccessible(true);
        return (PopupWindow) field.get(bar);
    }

    /**
     * Each option of the opened dropdown must report its own tab index and close the popup when
     * picked.
     */
    @Test
    public void dropdownReportsTheSelectTabIndexOfThePickedOption() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBar bar = new TitleBar(activity);
        activity.setContentView(bar);
        bar.setTitleAndOptions("收款额分析", new String[] {"近7天", "本月", "本年"});
        // The callback records every index it is handed, in order.
        bar.showDropdown(index -> calls.add("tab " + index));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, TitleBar.selectedTab); // the first visible option, optionTwo

        int[] options = {R.id.rb_wx, R.id.rb_zfb, R.id.rb_xj};
        // Each pass reopens the popup through the title menu, so every option is picked from a
        // fresh showing and the popup must close after each pick.
        for (int option : options) {
            bar.findViewById(R.id.titlebar_title_menu).performClick();
            assertTrue(filterPopup(bar).isShowing());
            filterPopup(bar).getContentView().findViewById(option).performClick();
            assertFalse(filterPopup(bar).isShowing());
        }
        // rb_wx, rb_zfb and rb_xj, picked in that order, must report tabs 1, 2 and 3.
        assertEquals("[tab 1, tab 2, tab 3]", calls.toString());
        // selectedTab is static, so its value is shared by every TitleBar and carries over between
        // tests in the same process.
        assertEquals(3, TitleBar.selectedTab);
    }

    @Test
    public void listFooterLoadsMoreOnlyWhileEnabledAndAPullRefreshes() {
        XListView list = new XListView(Robolectric.buildActivity(Activity.class).get());
        list.setAdapter(new ArrayAdapter<String>(list.getContext(), android.R.layout.simple_list_item_1,
                new String[] {"a", "b"}));
        list.setRefreshListener(new XListListener() {
            public void onRefresh() { calls.add("refresh"); }
            public void onLoadMore() { calls.add("more"); }
        });
        host(list);
        // Once a ListView has header or footer views, getAdapter returns the wrapping adapter, so
        // the last position is the footer row; the test takes that row's first child as the view
        // that reacts to a tap.
        View footer = ((android.view.ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list))
                .getChildAt(0);

        list.setLoadMoreEnabled(true);
        footer.performClick();
        // After load-more is turned off, the second tap must add nothing, which leaves a single
        // "more".
        list.setLoadMoreEnabled(false);
        footer.performClick();
        assertEquals("[more]", calls.toString());

        // A 600-pixel pull down from the top must refresh, and the header hint must then show the
        // loading text.
        drag(list, 0, 600);
        assertEquals("[more, refresh]", calls.toString());
        assertEquals(list.getContext().getString(R.string.xlistview_header_hint_loading),
                ((TextView) list.findViewById(R.id.header_hint_text)).getText().toString());
    }

    /**
     * Sends DOWN at fromY, ten MOVEs spaced evenly in time and distance, then UP at toY. For 0 to
     * 600, the moves land at y 60, 120 and so on up to 600, at t+10 to t+100, and UP comes at
     * t+200. The looper idles after each move so animations or posted work keep pace.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10,
                    fromY + (toY - fromY) * i / 10, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void passwordDialogHandsOverTheFullPasswordAndShowsTheAmount() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordDialog dialog = new PasswordDialog(activity);
        dialog.show("100.00", password -> calls.add(password));
        PasswordView input = (PasswordView) dialog.findViewById(R.id.password);
        assertEquals("100.00", ((TextView) dialog.findViewById(R.id.tv_money)).getText().toString());
        // Five digits must not reach the callback; only the sixth character hands over the whole
        // password, recorded once as "123456".
        input.setText("12345");
        input.setText("123456");
        assertEquals("[123456]", calls.toString());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loadingShownOverAnotherLoadingStillClosesBoth() {
        Activity screen = Robolectric.buildActivity(QuickStartActivity.class).setup().get();
        LoadingDialog.show(screen);
        // Captured before the second show, because getLatestDialog then returns the newer dialog.
        Dialog first = ShadowDialog.getLatestDialog();
        LoadingDialog.show(screen);
        // A single dismiss after two shows must close both dialogs, the first one included.
        LoadingDialog.dismiss();
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void passwordViewOfFourDrawsFourCirclesAcrossItsWidth() {
        PasswordView input = new PasswordView(Robolectric.buildActivity(Activity.class).get(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.password_length, "4").build());
        // 400 by 100 pixels split into four cells of 100 pixels each, with one circle centred in
        // each cell: 100k + 50 gives 50, 150, 250 and 350.
        input.layout(0, 0, 400, 100);
        final List<Float> centres = new ArrayList<Float>();
        // Only drawCircle is overridden, to record each centre's x; every other draw call goes to
        // the plain Canvas.
        input.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                centres.add(cx);
            }
        });
        assertEquals("[50.0, 150.0, 250.0, 350.0]", centres.toString());
    }

    @Test
    public void orderRowWithAnUnclosedChannelBracketHidesItsIcon() {
        PayTypeAdapter adapter = new PayTypeAdapter(Robolectric.buildActivity(Activity.class).get());
        OrderInfo order = new OrderInfo();
        // The subject has a full-width opening bracket and no closing one.
        order.setSubject("收款（P");
        adapter.setItems(new ArrayList<Object>(Arrays.asList(order)));
        View row = adapter.getView(0, null, null);
        // The icon must be INVISIBLE, so it still keeps its space in the row, rather than GONE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.activity_gathering_record_item_icon1).getVisibility());
    }

    @Test
    public void pagerOfThreeViewsKeepsEveryPageAfterSwipingBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<View> pages = new ArrayList<View>();
        for (int i = 0; i < 3; i++) {
            pages.add(new View(activity));
        }
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new ViewPagerAdapter(pages));
        host(pager);
        // Moves without smooth scrolling, so no scroll animation has to run.
        pager.setCurrentItem(1, false);
        // With ViewPager's default offscreen limit of one, page 0 leaves the kept range here and
        // is destroyed.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the middle page, all three pages must be children again, so the adapter must
        // bring back page 0 after it was destroyed.
        assertEquals(3, pager.getChildCount());
    }
}
