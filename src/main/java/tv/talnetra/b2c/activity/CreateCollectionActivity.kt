/*
 * Creates a new favorites collection or renames an existing one, depending on whether the
 * launching intent carries a Parceler-wrapped collection. setup injects the repository and then
 * calls readExtras, which picks the mode and prefills the name field. The action button handler
 * validates the name and saves through the repository. A new collection opens its episodes screen
 * after saving, while a rename simply closes this screen.
 */
package tv.talnetra.b2c.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import org.parceler.Parcels
import javax.inject.Inject
import tv.talnetra.b2c.TalneTraApp
import tv.talnetra.b2c.activity.container.FavoriteEpisodesContainerActivity
import tv.talnetra.b2c.auth.R
import tv.talnetra.b2c.base.BaseActivity
import tv.talnetra.b2c.database.repository.FavoritesCollectionRepository
import tv.talnetra.b2c.databinding.AppBarEditBinding
import tv.talnetra.b2c.model.FavoritesCollection

class CreateCollectionActivity : BaseActivity() {

    private lateinit var binding: AppBarEditBinding

    @Inject
    lateinit var favoritesDao: FavoritesCollectionRepository

    /**
     * Set to true only by readExtras when the extra is present. It selects both the toolbar title
     * and the save path in the click handler.
     */
    private var editing: Boolean = false

    private var collection: FavoritesCollection? = null

    /**
     * Saves first, then opens FavoriteEpisodesContainerActivity with the new collection and true.
     * Finishing afterwards means back does not return to this form.
     */
    private fun createCollection(name: String) {
        val collection = FavoritesCollection().apply {
            collectionName = name
        }

        favoritesDao.saveFavoritesCollection(collection)
        FavoriteEpisodesContainerActivity.start(this, collection, true)

        finish()
    }

    private fun setup() {
        (application as TalneTraApp).appComponent.inject(this)

        // readExtras has to run before the title is chosen below, because it is what sets editing.
        readExtras()
        bindClickListener()

        requireToolbar()
        showBackNavigation()
        setToolbarTitleResource(if (editing) R.string.rename_collection else R.string.title_collection_new)
    }

    private fun readExtras() {
        // The plain intent from newIntent has no extra, so a null parcel keeps creation mode.
        val parcel = intent.getParcelableExtra<Parcelable>(EXTRA_COLLECTION)
        if (parcel != null) {
            collection = Parcels.unwrap<FavoritesCollection>(parcel)
            editing = true
            binding.editCollectionName.setText(collection?.collectionName)
            // In edit mode this separate name label is hidden, and the current name is shown only
            // in the editable field.
            binding.textCollectionName.visibility = View.GONE
        }
    }

    private fun bindClickListener() {
        binding.actionButton.setOnClickListener { v ->
            val name = binding.editCollectionName.text.toString()

            // Only emptiness is checked, so a name made of spaces is accepted.
            if (name.isNotEmpty()) {
                if (editing) {
                    // Copied into a local val because the property is mutable and nullable. The
                    // name is set on the same object unwrapped from the extra, and that object is
                    // saved back.
                    val collection = this.collection
                    collection?.collectionName = name
                    this.favoritesDao.saveFavoritesCollection(collection)
                    finish()
                } else {
                    createCollection(name)
                }
            } else {
                showToastResource(R.string.error_collection_name_empty)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_collection)
        setup()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private val EXTRA_COLLECTION = "EXTRA_COLLECTION"

        fun start(context: Context) {
            context.startActivity(newIntent(context))
        }

        fun startForEdit(context: Context, collection: FavoritesCollection) {
            context.startActivity(newEditIntent(context, collection))
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, CreateCollectionActivity::class.java)
        }

        /**
         * The collection is wrapped so that readExtras can unwrap it under EXTRA_COLLECTION;
         * newIntent leaves this extra out, which is what selects create mode.
         */
        fun newEditIntent(context: Context, collection: FavoritesCollection): Intent {
            val intent = Intent(context, CreateCollectionActivity::class.java)
            val parcel = Parcels.wrap(collection)
            intent.putExtra(EXTRA_COLLECTION, parcel)
            return intent
        }
    }

}
