package com.app.textbookgacha.activities;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.app.textbookgacha.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
   @Test
   public void firstRunShowsFirstRunCoinsPlusDayOneStreakReward() {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

      long saved = activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getLong("coinsAvailable", -1);
      assertEquals(3000 + 2000, saved);
      assertEquals("5000", ((TextView) activity.findViewById(R.id.button_coins)).getText().toString());
   }
}
