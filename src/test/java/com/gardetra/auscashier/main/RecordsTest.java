/*
 * Tests the payment-record screen reached from the main menu. Each test seeds paid orders on the
 * test server with paidOrder, opens the screen and then polls with waitFor, because the totals and
 * rows arrive after background loading. The helpers rows, shownRows and totals all read the
 * activity stored in records, so a test must call openRecords before using them. Rows are read
 * through the list's wrapped adapter, so header and footer views never count as data rows.
 */
package com.gardetra.auscashier.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.gardetra.auscashier.R;
import com.gardetra.auscashier.activitys.GatheringRecordActivity;
import com.gardetra.auscashier.view.XListView;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;

public class RecordsTest extends MainTestBase {
    /**
     * Set by each test from openRecords; the helpers below read it and would fail on null before
     * that.
     */
    private GatheringRecordActivity records;

    private GatheringRecordActivity openRecords() {
        return open(startApp(), R.id.ll_menu, GatheringRecordActivity.class);
    }

    private ListAdapter rows() {
        XListView list = (XListView) records.findViewById(R.id.lv_listview);
        // The list's adapter is a HeaderViewListAdapter; unwrapping it leaves only the record
        // rows, so getCount matches the number of orders shown.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Each row as the list shows it: "money|status|icon". */
    private List<String> shownRows() {
        List<String> out = new ArrayList<>();
        XListView list = (XListView) records.findViewById(R.id.lv_listview);
        for (int i = 0; i < rows().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row each time, so no recycled
            // view carries text over from an earlier row.
            View row = rows().getView(i, null, list);
            // The icon is compared by the resource id its drawable was created from, read through
            // the Robolectric shadow, because a drawable cannot be compared by its pixels here.
            out.add(((TextView) row.findViewById(R.id.activity_gathering_record_item_money)).getText() + "|"
                    + ((TextView) row.findViewById(R.id.activity_gathering_record_item_state)).getText() + "|"
                    + shadowOf(((ImageView) row.findViewById(R.id.activity_gathering_record_item_icon))
                            .getDrawable()).getCreatedFromResId());
        }
        return out;
    }

    /**
     * Both texts must match exactly, including the unit suffixes, so "23.5元" would not match
     * "23.50元".
     */
    private boolean totals(String money, String count) {
        return money.equals(text(records, R.id.activity_gathering_record_totelMoney))
                && count.equals(text(records, R.id.activity_gathering_record_totelCount));
    }

    @Test
    public void todaysRecordsByChannel() throws Exception {
        signInOwner();
        // The last argument is a day offset before today, as the month and week test shows by
        // pairing it with today.minusDays.
        paidOrder("12.50", "alipay", 0);
        paidOrder("8", "TENSCANCODEPAY", 0);
        paidOrder("3", "cash", 0);
        records = openRecords();
        // 12.50 + 8 + 3 gives 23.50 over three orders; amounts are shown with two decimals.
        assertTrue(waitFor(() -> totals("23.50元", "3笔")));
        List<String> shown = shownRows();
        assertEquals(3, shown.size());
        assertTrue(shown.contains("12.50元|支付成功|" + R.drawable.img_zfb));
        assertTrue(shown.contains("8.00元|支付成功|" + R.drawable.img_wx));
        // The cash row shows a different status text from the two online channels, and each
        // channel has its own icon.
        assertTrue(shown.contains("3.00元|消费完成|" + R.drawable.img_xj));
        assertEquals(View.GONE, records.findViewById(R.id.tv_notice).getVisibility());

        // Each channel option filters the list and the totals; only the single alipay order
        // remains, and then only the single cash order.
        pickOption(records, R.id.rb_zfb);
        assertTrue(waitFor(() -> totals("12.50元", "1笔") && rows().getCount() == 1));
        pickOption(records, R.id.rb_xj);
        assertTrue(waitFor(() -> totals("3.00元", "1笔") && rows().getCount() == 1));
        assertEquals("3.00元|消费完成|" + R.drawable.img_xj, shownRows().get(0));
    }

    @Test
    public void cashierSeesOnlyOwnTakings() throws Exception {
        signInCashier();
        // The fourth argument names the order's creator: the signed-in cashier c01 sees only its
        // own 5, and the order made by "00" is left out.
        paidOrder("5", "cash", 0, "c01");
        paidOrder("9", "alipay", 0, "00");
        records = openRecords();
        assertTrue(waitFor(() -> totals("5.00元", "1笔")));
        assertEquals(1, rows().getCount());
    }

    @Test
    public void monthAndWeekTabsAskTheirRanges() throws Exception {
        signInOwner();
        LocalDate today = LocalDate.now();
        LocalDate monthStart = today.withDayOfMonth(1);
        LocalDate monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        // The expected range totals are summed here from the same day offsets the orders use.
        int month = 0, week = 0;
        // Today's order of 1 is the only one the default view shows, and it is not added to month
        // or week, so those expected totals hold past days only.
        paidOrder("1", "cash", 0);
        // Thirty-five days always reach past both the month start and the Monday. Example: on
        // Wednesday the 10th, month adds d = 1..9 for 45 and week adds d = 1 and 2 for 3; on a
        // Monday, week stays 0.
        for (int d = 1; d <= 35; d++) {
            paidOrder(d + "", "cash", d);
            LocalDate day = today.minusDays(d);
            month += day.isBefore(monthStart) ? 0 : d;
            week += day.isBefore(monday) ? 0 : d;
        }
        records = openRecords();
        assertTrue(waitFor(() -> totals("1.00元", "1笔")));

        records.findViewById(R.id.activity_gathering_record_month).performClick();
        // Every seeded amount is whole, so the expected text is always the sum followed by ".00元".
        String monthTotal = String.format("%d.00元", month);
        assertTrue(monthTotal, waitFor(() -> monthTotal.equals(text(records, R.id.activity_gathering_record_totelMoney))));
        // The notice is shown on the month tab but stays gone on the default view checked earlier.
        assertEquals(View.VISIBLE, records.findViewById(R.id.tv_notice).getVisibility());
        // The selected tab is drawn in the white colour and the other tab in black; the colour
        // resource names are used as they stand.
        assertEquals(records.getResources().getColor(R.color.wihte),
                ((TextView) records.findViewById(R.id.activity_gathering_record_month)).getCurrentTextColor());
        assertEquals(records.getResources().getColor(R.color.black),
                ((TextView) records.findViewById(R.id.activity_gathering_record_week)).getCurrentTextColor());

        records.findViewById(R.id.activity_gathering_record_week).performClick();
        String weekTotal = String.format("%d.00元", week);
        assertTrue(weekTotal, waitFor(() -> weekTotal.equals(text(records, R.id.activity_gathering_record_totelMoney))));
        assertEquals(records.getResources().getColor(R.color.wihte),
                ((TextView) records.findViewById(R.id.activity_gathering_record_week)).getCurrentTextColor());
        assertEquals(records.getResources().getColor(R.color.black),
                ((TextView) records.findViewById(R.id.activity_gathering_record_month)).getCurrentTextColor());
    }

    @Test
    public void loadMoreRefreshAndNoMore() throws Exception {
        signInOwner();
        // Ten orders of 1 to 10 sum to 55, and the first page shows only 8 of them.
        for (int i = 1; i <= 10; i++) {
            paidOrder(i + "", "cash", 0);
        }
        records = openRecords();
        assertTrue(waitFor(() -> totals("55.00元", "10笔") && rows().getCount() == 8));

        XListView list = (XListView) records.findViewById(R.id.lv_listview);
        // Loading the next page brings in the remaining 2 rows.
        loadMore(list);
        assertTrue(waitFor(() -> rows().getCount() == 10));

        // An order added after loading is not shown until a refresh, which must then report 75
        // over 11 orders and return to a first page of 8 rows.
        paidOrder("20", "cash", 0);
        long t = SystemClock.uptimeMillis();
        // A simulated pull-down: press at y=10, drag to y=2000, let the looper run, then release.
        // This is enough to drag the list's header past its refresh point.
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 2000, 0));
        idleFor(100);
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 2000, 0));
        assertTrue(waitFor(() -> totals("75.00元", "11笔") && rows().getCount() == 8));

        // No order uses this channel, so the list says through a toast that there is nothing more,
        // and the totals drop to zero.
        pickOption(records, R.id.rb_wx);
        assertTrue(waitFor(() -> "没有更多了".equals(toast())));
        assertTrue(totals("0.00元", "0笔"));
        assertEquals(0, rows().getCount());
    }
}
