/*
 * Opens LikeActivity for user 4 with role 2 and reads the interest labels it loads from
 * ApiStandIn. Saving with nothing ticked is refused; saving with two labels ticked finishes the
 * screen and stores them on the user's record.
 */
package com.zy.bvvm.ui.launcher;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.standin.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The questionnaire of the role chosen in the authentication, ticked and saved. */
@RunWith(RobolectricTestRunner.class)
public class LikeActivityTest {

    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void aNewDoctorTicksInterestsAndIsAskedToSignIn() throws Exception {
        Activity like = Screens.open(LikeActivity.class,
                new Intent().putExtra("LikeUserId", "4").putExtra("LikeRoleId", "2"));
        ViewGroup labels = like.findViewById(R.id.like_lineBreakLayout);
        // Labels are added after the network reply, so the wait keys on the first child appearing.
        Waits.until(() -> labels.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int k = 0; k < labels.getChildCount(); k++) {
            names.add(((TextView) labels.getChildAt(k)).getText().toString());
        }
        assertEquals(Arrays.asList("疫苗接种知识", "冷链管理", "不良反应监测"), names);

        like.findViewById(R.id.like_btn_true).performClick();      // the mistake: nothing ticked
        assertEquals("请选择个人喜好", ShadowToast.getTextOfLatestToast());

        // The second and third labels are ticked; the user record must then list 2 and 3.
        labels.getChildAt(1).performClick();
        labels.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        like.findViewById(R.id.like_btn_true).performClick();
        // Finishing signals that the save reply arrived, and the toast is read only after that.
        Waits.until(like::isFinishing);
        assertEquals("喜好已设置，请进行登录", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList(2, 3), api.user("HGFS9V5O64RsTBRgKErNdg==").get("likes"));
    }
}
