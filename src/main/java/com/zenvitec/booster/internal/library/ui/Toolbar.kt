/*
 * A toolbar that inflates a layout with a back button, title and sharing button and fills them
 * from a ToolbarComponent. setToolbarComponent hides the whole toolbar when given null; otherwise
 * it shows it, sets the title text and shows the sharing button only when the component has
 * sharing data. Clicking the sharing button passes the sharing type and content to shareContent
 * with this view's context, and the back button runs whichever lambda setIconOnClickListener set
 * last.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToolbarComponent
import com.zenvitec.booster.internal.feature.component.SharingComponent
import com.zenvitec.booster.internal.library.android.shareContent

internal class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * With this as root the layout is attached to the toolbar and the toolbar itself is returned,
     * so the lookups below search its children.
     */
    private val contentView = View.inflate(context, R.layout.bst_toolbar, this)
    private val backButton = contentView.findViewById<ImageView>(R.id.toolbarBackButton)
    private val titleTextView = contentView.findViewById<TextView>(R.id.toolbarTitleTextView)
    private val sharingButton = contentView.findViewById<ImageView>(R.id.sharingButton)

    private fun setupSharing(sharingComponent: SharingComponent?) {
        if (sharingComponent == null) {
            sharingButton.visibility = View.GONE
        } else {
            sharingButton.visibility = View.VISIBLE
            // The listener captures this sharingComponent, so a later call replaces it.
            sharingButton.setOnClickListener { onSharingClicked(this, sharingComponent, it) }
        }
    }

    fun setTitle(title: String) {
        titleTextView.text = title
    }

    fun setToolbarComponent(toolbarComponent: ToolbarComponent?) {
        if (toolbarComponent != null) {
            visibility = View.VISIBLE
            setTitle(toolbarComponent.text)
            setupSharing(toolbarComponent.sharing)
        } else {
            visibility = View.GONE
        }
    }

    fun setTitle(@StringRes messageId: Int) {
        titleTextView.setText(messageId)
    }

    private fun onIconClicked(onClick: () -> Unit, view: View) {
        onClick.invoke()
    }

    private fun onSharingClicked(toolbar: Toolbar, sharingComponent: SharingComponent, view: View) = shareContent(toolbar.context, sharingComponent.type, sharingComponent.content)

    fun setIconOnClickListener(onClick: () -> Unit) {
        backButton.setOnClickListener { onIconClicked(onClick, it) }
    }
}
