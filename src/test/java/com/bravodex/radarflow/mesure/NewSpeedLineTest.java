/*
 * Drives NewSpeedLineActivity by itself, posting meter readings on the LiveEventBus device_data
 * channel while each sampling button's one-second window is open. Preferences written before the
 * build choose the sampling time and the method type, and rb3 selects three points. The test
 * checks the sampled depth, the point depths derived from it and the averaged speed, then the
 * depth and speed in the result intent.
 */
package com.bravodex.radarflow.mesure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bravodex.radarflow.NewSpeedLineActivity;
import com.bravodex.radarflow.R;
import com.bravodex.radarflow.data.pointDevice.ItemData;
import com.jeremyliao.liveeventbus.LiveEventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

/** A vertical sampled from the meter's readings, by the three-point method. */
@RunWith(RobolectricTestRunner.class)
public class NewSpeedLineTest {
    /**
     * Rebuilt by each test; the helpers read their views through it.
     */
    private NewSpeedLineActivity line;

    private String text(int id) {
        return ((TextView) line.findViewById(id)).getText().toString();
    }

    /** Runs one sampling (1 s, the median) while the meter posts these depths and speeds. */
    private void sample(int button, float... readings) throws InterruptedException {
        // The buttons ignore a click within a second of the last one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The click opens the sampling dialog that the wait loop below watches.
        line.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each reading fills both the depth and the speed field, so the same values serve
        // whichever quantity the button samples.
        for (float reading : readings) {
            ItemData data = new ItemData();
            data.shuishen = reading;
            data.liusu = reading;
            LiveEventBus.get("device_data").post(data);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Waits up to 40 × 100 ms of real time for the latest dialog to close, since the
        // one-second timer runs off the main thread.
        for (int i = 0; i < 40 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sampledDepthAndThreePointSpeedsMakeTheVertical() throws Exception {
        SPUtils.getInstance().put("NewSpeedLineActivity_time", 1);
        SPUtils.getInstance().put("NewSpeedLineActivity_typeIndex", 1);
        line = Robolectric.buildActivity(NewSpeedLineActivity.class).setup().get();
        line.findViewById(R.id.rb3).performClick();
        // Sorted, the readings are 2.0, 2.5, 3.0, so the median depth is 2.50.
        sample(R.id.btn_start3, 2.0f, 3.0f, 2.5f);
        assertEquals("2.50", text(R.id.editText2));
        // Three points at 0.2, 0.6 and 0.8 of the depth, deepest first.
        assertEquals("2.00", text(R.id.editText3));
        // 0.8, 0.6 and 0.2 of 2.50 give 2.00, 1.50 and 0.50.
        assertEquals("1.50", text(R.id.editText5));
        assertEquals("0.50", text(R.id.editText7));

        // With an even count the median is the mean of the middle two: (0.8 + 0.9) / 2 = 0.85.
        sample(R.id.btn_start5, 0.8f, 0.9f);
        sample(R.id.btn_start6, 1.2f);
        sample(R.id.btn_start7, 1.0f);
        // The 0.6 point counts twice: (0.85 + 2 × 1.2 + 1.0) / 4.
        assertEquals("1.06", text(R.id.editText9));

        ((TextView) line.findViewById(R.id.materialEditText)).setText("12");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        line.findViewById(R.id.btn_start4).performClick();
        assertTrue(line.isFinishing());
        // Lets the buttons take clicks again (the pause is shared by all screens).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent result = shadowOf(line).getResultIntent();
        assertEquals(100, shadowOf(line).getResultCode());
        // compareTo ignores scale, so 2.50 matches a stored 2.5.
        assertEquals(0, new BigDecimal("2.50").compareTo((BigDecimal) result.getSerializableExtra("deep")));
        assertEquals(0, new BigDecimal("1.06").compareTo((BigDecimal) result.getSerializableExtra("speed")));

        // Two points now: the mean of the 0.8 and 0.2 speeds, 0.85 and 1.2.
        line.findViewById(R.id.rb2).performClick();
        assertEquals("1.02", text(R.id.editText9));
    }
}
