package ca.jalvabex.android.im.business.session.viewholder;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import ca.jalvabex.android.im.api.model.PersonRoleEnum;
import ca.jalvabex.android.im.business.config.BusinessOptions;
import ca.jalvabex.android.im.business.model.CompleteOrderModel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The order-complete message's review link is drawn in the server's colour, or in the link colour when that colour is missing or malformed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsgViewHolderCustomerCompleteOrderTest {

    /** The paint the review link of an order-complete message leaves after it is drawn; {@code color} is its JSON value. */
    private static TextPaint drawnReviewLink(String color) {
        BusinessOptions.personRoleEnum = PersonRoleEnum.CUSTOMER;
        CompleteOrderModel model = new Gson().fromJson("{\"orderSn\":\"1\",\"orderDoneText\":[{\"type\":\"REVIEW\",\"text\":\"Rate us\",\"color\":"
                + color + "}]}", CompleteOrderModel.class);
        SpannableStringBuilder text = new MsgViewHolderCustomerCompleteOrder(null).getOrderDoneText(model);
        TextPaint paint = new TextPaint();
        paint.linkColor = Color.BLUE;
        text.getSpans(0, text.length(), ClickableSpan.class)[0].updateDrawState(paint);
        return paint;
    }

    @Test
    public void aMissingOrMalformedLinkColourFallsBackToTheLinkColour() {
        assertEquals(Color.parseColor("#FF5500"), drawnReviewLink("\"#FF5500\"").getColor());
        assertEquals(Color.BLUE, drawnReviewLink("\"orange-ish\"").getColor());
        assertEquals(Color.BLUE, drawnReviewLink("null").getColor());
    }
}
