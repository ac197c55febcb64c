/*
 * An EVALUATE push with source DOWHAT is fed straight into DowhatHandler, which must open
 * DFragmentEvaluate on the root's fragment manager with two score items. After a comment is typed
 * and the register card pressed, the store's evaluations array holds one entry. That entry's
 * payload string carries the comment and both scores, and the sheet then closes.
 */
package com.torbezo.mars.dowhatuser_evaluate;

import static com.torbezo.dowhatuser_checkout.Screens.*;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.click;
import static com.torbezo.dowhatuser_home_root.ConciergeFlow.openRoot;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torbezo.mars.dowhat2020.ActivityDoWhatRoot;
import com.torbezo.mars.dowhat2020.R;
import com.torbezo.mars.dowhat2020.helper.DowhatHandler;

import java.util.Map;

import org.junit.Test;

import co.kr.miredex.HanhwaResort.AppTestBase;

/** Evaluation: the hotel's push opens the score sheet in the concierge; the guest's scores and comment reach the hotel. */
public class EvaluateJobTest extends AppTestBase {

    @Test
    public void evaluatePushOpensTheSheetAndTheCommentIsSent() {
        // An empty evaluations array so the size check counts only this test's send.
        store().add("evaluations", new JsonArray());
        ActivityDoWhatRoot root = openRoot();
        DowhatHandler.INSTANCE.processPush(Map.of("source", "DOWHAT", "type", "EVALUATE", "message", "How was your stay?"));

        DFragmentEvaluate sheet = waitForFragment(root.getSupportFragmentManager(), DFragmentEvaluate.class);
        RecyclerView scores = view(sheet, R.id.recyclerViewList);
        waitFor("the hotel's score items", () -> rows(scores) == 2);

        ((EditText) view(sheet, R.id.editTextDetails)).setText("Quiet room");
        click(view(sheet, R.id.cardViewResiger));

        waitFor("the evaluation sent", () -> store().getAsJsonArray("evaluations").size() == 1);
        // The payload is stored as a JSON string inside the entry, so it is parsed again before
        // its fields are read.
        JsonObject payload = JsonParser.parseString(store().getAsJsonArray("evaluations").get(0)
                .getAsJsonObject().get("payload").getAsString()).getAsJsonObject();
        assertEquals("Quiet room", payload.get("comment").getAsString());
        // Both score items are sent even though only the comment was filled in.
        assertEquals(2, payload.getAsJsonArray("evaluateList").size());
        waitFor("the sheet closed", () -> !sheet.isAdded());
    }
}
