/*
 * Shows the stored cards in a list with an optional banner ad, and lets the user add, edit, open
 * and swipe-delete them. CardsViewModel supplies the observed card list and performs inserts and
 * deletes, while the adapter reports taps back through CardListener. showCardDialog builds the
 * add/edit dialog and keeps its binding in dialogBinding, so a later scan result from
 * onActivityResult can fill the code field. That callback therefore relies on a dialog having been
 * opened first. The "pro" shared preferences decide whether ads load and whether the four-card
 * limit applies.
 */
package com.misadex.ui.cards

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.toColorInt
import app.cards.actions.CardSaveClickListener
import app.cards.actions.ColorPickerClickListener
import app.cards.actions.DeleteClickListener
import app.cards.actions.DismissDialogListener
import app.cards.actions.HiltFragment
import app.cards.actions.ItemsObserver
import app.cards.actions.ScanClickListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ItemTouchHelper.LEFT
import androidx.recyclerview.widget.ItemTouchHelper.RIGHT
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misadex.R
import app.ui.adapter.CardAdapter
import app.shopping.model.Card
import app.ui.binding.AdLayoutBinding
import app.ui.binding.EditProductDialogBinding
import com.misadex.ui.cards.CardsViewModel
import com.misadex.ui.settings.ProOffer
import com.google.android.gms.ads.AdRequest
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import dagger.hilt.android.AndroidEntryPoint
import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator
import java.util.concurrent.ThreadLocalRandom

@AndroidEntryPoint
class CardsFragment : HiltFragment(), CardAdapter.CardListener {

  val viewModel: CardsViewModel by viewModels()
  /**
   * Created in onCreateView; the swipe callback reads currentList from it to find the swiped card.
   */
  lateinit var adapter: CardAdapter
  /**
   * Binding of the most recently opened card dialog, written by showCardDialog and read by
   * onActivityResult; reading it before any dialog has been shown throws because it is lateinit.
   */
  lateinit var dialogBinding: EditProductDialogBinding
  /**
   * Compared against 4 in onOptionsItemSelected to cap how many cards a non-pro user may add.
   */
  @JvmField var cardCount = 0

  @Suppress("DEPRECATION")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // parseActivityResult yields null for results that did not come from the scanner, and those
    // are passed on to the superclass below.
    val scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
    if (scanningResult != null) {
      // contents is null when the scan was cancelled or read nothing, which leads to the toast
      // instead.
      var barcode: String? = scanningResult.contents
      if (barcode != null) {
        // Left-pad the code with zeros to 13 characters
        if (barcode.length < 13) {
          // For example, the 8-digit code "12345678" gets 13 - 8 = 5 zeros and becomes
          // "0000012345678"; codes of 13 or more characters are left unchanged.
          barcode = "0".repeat(13 - (barcode.length)) + barcode
        }
        dialogBinding.codeInput.setText(barcode)
      } else {
        Toast.makeText(
          requireContext(), R.string.no_result, Toast.LENGTH_SHORT
        ).show()
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = AdLayoutBinding.inflate(inflater, container, false)
    setHasOptionsMenu(true)
    // Check if app is pro
    if (!requireContext().getSharedPreferences("pro", Context.MODE_PRIVATE).getBoolean("pro_purchase", false)) {
      // If not pro load the ad
      val adRequest = AdRequest.Builder()
      // Unless personalised ads are allowed (the default is true), the "npa" = "1" extra asks
      // AdMob for non-personalised ads.
      if (!requireContext().getSharedPreferences("pro", Context.MODE_PRIVATE).getBoolean("ad_personalized", true)) {
        val extras = Bundle()
        extras.putString("npa", "1")
        adRequest.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
      }
      binding.adView.loadAd(adRequest.build())
      // The ad view is made visible only on this non-pro path.
      binding.adView.visibility = View.VISIBLE
    }
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.setHasFixedSize(true)
    adapter = CardAdapter(this)
    binding.recyclerView.adapter = adapter
    // ItemsObserver receives each new card list together with the view binding.
    viewModel.getCardList().observe(viewLifecycleOwner, ItemsObserver(this, binding))
    // Drag flags of 0 and swipe flags LEFT or RIGHT allow swipe-to-delete in both directions
    // without reordering.
    ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
      0, LEFT or RIGHT
    ) {

      override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
      ): Boolean {
        // Returning false rejects every drag move.
        return false
      }

      override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
      ) {
        if (direction == LEFT || direction == RIGHT) {
          // The card is read before deleteCard so it can be rebuilt for the undo action.
          val item = adapter.currentList[viewHolder.absoluteAdapterPosition]
          viewModel.deleteCard(adapter.currentList[viewHolder.absoluteAdapterPosition])
          // Copy of the deleted card with id 0 and the same code, name and color, handed to the
          // Snackbar's cancel action through DeleteClickListener.
          val tmpCard = Card(0, item.code, item.name, item.color)
          Snackbar.make(
            requireView(), R.string.deleted, Snackbar.LENGTH_LONG
          )
            .setAction(
              R.string.cancel, DeleteClickListener(this@CardsFragment, tmpCard)
            ).show()
        }
      }

      override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
      ) {
        // The superclass call moves the row with the finger; the decorator then paints beneath it.
        super.onChildDraw(
          c,
          recyclerView,
          viewHolder,
          dX,
          dY,
          actionState,
          isCurrentlyActive
        )
        // Both swipe sides get the same red background, delete icon and white delete label.
        RecyclerViewSwipeDecorator.Builder(
          c,
          recyclerView,
          viewHolder,
          dX,
          dY,
          actionState,
          isCurrentlyActive
        )
          .addSwipeLeftBackgroundColor(requireContext().getColor(R.color.red))
          .addSwipeLeftActionIcon(R.drawable.ic_delete_24)
          .addSwipeRightBackgroundColor(requireContext().getColor(R.color.red))
          .addSwipeRightActionIcon(R.drawable.ic_delete_24).addSwipeLeftLabel(getString(R.string.delete))
          .addSwipeRightLabel(getString(R.string.delete)).setSwipeLeftLabelColor(Color.WHITE)
          .setSwipeRightLabelColor(Color.WHITE)
          .create()
          .decorate()
      }
    }).attachToRecyclerView(binding.recyclerView)

    return binding.root

  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.add_item_menu, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.add_item_menu -> {
        // Example: with cardCount at 4 and no pro purchase, the pro offer opens instead of the
        // dialog; with 3 cards, or with pro, the dialog opens.
        if (cardCount >= 4 && requireContext().getSharedPreferences("pro", Context.MODE_PRIVATE).getBoolean("pro_purchase", false).not()) {
          ProOffer.from(requireContext()).open()
        } else {
          // A null card means a new card rather than an edit.
          showCardDialog(null)
        }
      }
    }
    return false
  }

  fun showCardDialog(card: Card?) {
    val dialogBuilder = AlertDialog.Builder(requireContext())
    // The parent is null because the layout is inflated for a dialog window, not attached to a
    // container.
    val cardView = layoutInflater.inflate(R.layout.dialog_insert_card, null)
    val binding = EditProductDialogBinding.bind(cardView)
    dialogBuilder.setView(cardView)
    val alertD = dialogBuilder.create()
    // A transparent window background means only the layout's own background is drawn.
    alertD.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    alertD.setCanceledOnTouchOutside(false)
    // Stored so a scan result arriving in onActivityResult can fill this dialog's code field.
    dialogBinding = binding
    // An existing card prefills name, code and button color; the button background must be a
    // GradientDrawable or the cast throws.
    if (card != null) {
      binding.nameInput.setText(card.name)
      binding.codeInput.setText(card.code)
      (binding.colorButton.background as GradientDrawable).setColor(card.color)
    } else {
      // nextInt's upper bound is exclusive, so the index runs from 0 to cardColors.size - 1, which
      // is 0 to 16 for the 17 colors below.
      val colorCard = cardColors[ThreadLocalRandom.current().nextInt(0, cardColors.size)]
      (binding.colorButton.background as GradientDrawable).setColor(
        colorCard.toColorInt()
      )
    }
    binding.scanButton.setOnClickListener(
      ScanClickListener(
        this
      )
    )
    binding.colorButton.setOnClickListener(
      ColorPickerClickListener(
        this, binding
      )
    )
    binding.buttonCancel.setOnClickListener(DismissDialogListener(alertD))
    binding.buttonConfirm.setOnClickListener(CardSaveClickListener(binding, this, card, alertD))
    alertD.show()
  }

  /**
   * Hex color strings parsed with toColorInt when a new-card dialog picks its initial button
   * color.
   */
  companion object {
    // Card colors
    @JvmField val cardColors = arrayListOf(
      "#ff1744", // red a
      "#dd2c00", // deep orange a
      "#ff4081", // pink a
      "#c2185b", // pink d
      "#e040fb", // purple a
      "#7b1fa2", // purple d
      "#40c4ff", // blue a
      "#304ffe", // blue d
      "#4dd0e1", // cyan
      "#1de9b6", // teal a
      "#64dd17", // light green a
      "#00c853", // green a
      "#aeea00", // lime a
      "#ffd600", // yellow a
      "#ff8f00", // amber a
      "#607d8b", // a gray
      "#212121" // a grey
    )
  }

  override fun onCardClick(card: Card) {
    // Opens CardDetail with the tapped card under the "com.misadex.ui.cards.EXTRA_CARD" extra, so
    // Card must be a type putExtra accepts, such as Parcelable or Serializable.
    val intent = Intent(
      requireContext(),
      CardDetail::class.java
    ).putExtra("com.misadex.ui.cards.EXTRA_CARD", card)
    startActivity(intent)
  }

  override fun onCardLongClick(card: Card) {
    // A long press reopens the dialog prefilled with this card for editing.
    showCardDialog(card)
  }


}
