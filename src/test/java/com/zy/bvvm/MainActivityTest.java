/*
 * Opens MainActivity under Robolectric, checks the greeting text, clicks it and checks the text of
 * the latest toast.
 */
package com.zy.bvvm;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The hello screen shows "Hello Work" and answers a click with a toast. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void saysHelloAndToastsOnAClick() throws Exception {
        MainActivity main = Screens.open(MainActivity.class, new Intent());
        TextView hello = main.findViewById(R.id.helloWork);
        assertEquals("Hello Work", hello.getText().toString());
        hello.performClick();
        // ShadowToast keeps the text of the last toast shown, which here has to come from the
        // click.
        assertEquals(" I'm fine , thanks. ", ShadowToast.getTextOfLatestToast());
    }
}
