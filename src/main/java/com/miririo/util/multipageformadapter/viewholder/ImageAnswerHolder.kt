/*
 * Shows an image question in one of two states: an empty state with hint text and a pick button,
 * or an image state with the image and a delete button. bind picks the state from whether the item
 * has an answer, and for a stored answer it asks the adapter's image loader to draw it. Clicks on
 * the pick button and the image go to the adapter's callback. Delete clears the answer and returns
 * to the empty state without calling back.
 */
package com.miririo.util.multipageformadapter.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.miririo.util.multipageformadapter.PageFormViewIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import com.miririo.util.multipageformadapter.item.ImageItem

open class ImageAnswerHolder(itemView: View, adapterB: FormAdapter) : FormViewHolder(itemView.rootView, adapterB),
    View.OnClickListener {

    /**
     * The superclass receives itemView.rootView, while the navigation lookups below search this
     * view.
     */
    private val container: View = itemView
    private val pickImageButton: ImageButton = itemView.findViewById(PageFormViewIds.button_pick_image)
    private val deleteButton: View= itemView.findViewById(PageFormViewIds.button_delete)
    private val imageView: ImageView = itemView.findViewById(PageFormViewIds.image)
    private val answerText: TextView = itemView.findViewById(PageFormViewIds.text_answer)

    /**
     * One listener serves all three views, and onClick tells them apart by view id.
     */
    init {
        pickImageButton.setOnClickListener(this)
        imageView.setOnClickListener(this)
        deleteButton.setOnClickListener(this)
    }

    private fun showTextAnswer(){
        answerText.visibility = View.VISIBLE
        pickImageButton.visibility = View.VISIBLE
        imageView.visibility = View.GONE
        deleteButton.visibility = View.GONE
    }
    private fun showImageAnswer(){
        answerText.visibility = View.GONE
        pickImageButton.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        deleteButton.visibility = View.VISIBLE
    }

    override fun onRelease() {

    }

    override fun bind(formItem: FormItem<*>) {
        val item = formItem as ImageItem
        if (item.answer.isNullOrEmpty()){
            answerText.hint = formItem.hint
            showTextAnswer()
        }else{
            // Image mode is shown even when no imageLoader is set to load the image.
            adapter.imageLoader?.loadImage(item.answer!!,formItem,imageView)
            showImageAnswer()
        }
    }


    override fun onClick(v: View?) {
        // The superclass handling runs first for every click; after that, a null view or any other
        // id does nothing more.
        super.onClick(v)
        val clickedId = v?.id
        if (clickedId != null && clickedId == PageFormViewIds.button_pick_image) {
            // The item is read from the adapter's visible list at the holder's current position,
            // not taken from what bind received.
            adapter.callback?.onPickImage(adapterPosition, adapter.visibleItems[adapterPosition])
        }else if (clickedId != null && clickedId == PageFormViewIds.image) {
            val imageUri = adapter.visibleItems[adapterPosition].answer
            if (imageUri!=null){
                adapter.callback?.onImageClicked(adapterPosition, adapter.visibleItems[adapterPosition],imageUri)
            }
        }else if (clickedId != null && clickedId == PageFormViewIds.button_delete) {
            // Only this item's answer and the views change; the adapter callback is not told about
            // the deletion.
            adapter.visibleItems[adapterPosition].setAnswer(null)
            answerText.hint = adapter.visibleItems[adapterPosition].hint
            showTextAnswer()
        }
    }

    override fun getNextButton(): View {
        return container.findViewById(PageFormViewIds.button_next)
    }


    override fun getPrevButton(): View {
        return container.findViewById(PageFormViewIds.button_previous)
    }

    override fun getSubmitButton(): View {
        return container.findViewById(PageFormViewIds.button_submit)
    }

    override fun getNavigationView(): View {
        return container.findViewById(PageFormViewIds.layout_navigation)
    }

}
