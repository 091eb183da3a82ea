package com.misadex.ui.cards;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.misadex.R;

import app.shopping.model.Card;

/**
 * Shows a card: its name on its colour, and its code as a barcode that can be scanned at a till.
 */
public final class CardDetail extends AppCompatActivity {

    public Card card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        // The card must arrive under this extra; without it card is null and the next line throws.
        card = getIntent().getParcelableExtra("com.misadex.ui.cards.EXTRA_CARD");
        setTitle(card.name);
        findViewById(R.id.card_detail_layout).setBackgroundColor(card.color);
        ((TextView) findViewById(R.id.card_detail_name)).setText(card.name);
        ((TextView) findViewById(R.id.card_detail_code)).setText(card.code);
        // Encodes a Code 128 bitmap of 600 by 200 pixels. An empty code, or characters Code 128
        // cannot hold, make this throw, and the image stays empty.
        try {
            ((ImageView) findViewById(R.id.card_detail_barcode)).setImageBitmap(
                    new BarcodeEncoder().encodeBitmap(card.code, BarcodeFormat.CODE_128, 600, 200));
        } catch (WriterException | IllegalArgumentException e) {
            // a code that cannot be drawn as a barcode is still shown as text
        }
    }
}
