/*
 * Adapter for a grid of titled thumbnails whose data is read by position from static lists of
 * other classes, picked by the frag code given to the constructor. Rows are inflated once and
 * recycled through a ViewHolder. Each title is cut to at most 30 characters, and each image loads
 * through the shared Volley ImageLoader. The items list only sets how many rows the adapter
 * reports and its values are never read here, so it must be no longer than the source chosen by
 * frag.
 */
package lansanex.com.androidtabwithswipe;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.JMD.Music.Digi.R;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

public class playerGrid extends ArrayAdapter<String> {

    private Context context;
    private int layoutResourceId;
    /**
     * Selects the data source. The codes 12, 13, 14 and 15 read JsonParse12 to JsonParse15, 122
     * reads searchJson, 1222 reads MainActivity4 and 222 reads resortVideo. Any other value leaves
     * the row's views as they were.
     */
    private int frag;
    ImageLoader mImageLoader;

    public playerGrid(Context context,
                      int layoutResourceId, ArrayList items ,int frag) {
        super(context, layoutResourceId,  items);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.frag= frag;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The cast requires the context passed in to be an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();


            holder.imageTitle = (TextView) row.findViewById(R.id.text);

            holder.image = (NetworkImageView) row.findViewById(R.id.image);

            // Storing the holder lets a recycled row skip the findViewById lookups on later calls.
            row.setTag(holder);

        } else {
            holder = (ViewHolder) row.getTag();
        }
        mImageLoader = VolleySingleton.getInstance().getImageLoader();

        if (frag==12) {
            String title=JsonParse12.ids.get(position);
            // Keeps the first 30 characters. A 45-character title shows characters 0 to 29, and a
            // title of 30 or fewer is unchanged.
            if(title.length()>30) title=title.substring(0,30);
            holder.imageTitle.setText(title);
            holder.image.setImageUrl(JsonParse12.emails.get(position), mImageLoader);
        }
        else if (frag==122) {
            String title=searchJson.ids.get(position);
            if(title.length()>30) title=title.substring(0,30);
            holder.imageTitle.setText(title);
            holder.image.setImageUrl(searchJson.emails.get(position), mImageLoader);
        }
        else if (frag==1222) {
            String title=MainActivity4.ids.get(position);
            if(title.length()>30) title=title.substring(0,30);
            holder.imageTitle.setText(title);
            // Builds the thumbnail address from a YouTube video id held in MainActivity4.names at
            // the same position.
            holder.image.setImageUrl("http://img.youtube.com/vi/"+MainActivity4.names.get(position)+"/hqdefault.jpg", mImageLoader);
        }
        else if(frag==13){
            String title=JsonParse13.ids.get(position);
            if(title.length()>30) title=title.substring(0,30);
            holder.imageTitle.setText(title);
            holder.image.setImageUrl(JsonParse13.emails.get(position), mImageLoader);
        }
        else if (frag==14){
            String title=JsonParse14.ids.get(position);
            if(title.length()>30) title=title.substring(0,30);
            holder.imageTitle.setText(title);
            holder.image.setImageUrl(JsonParse14.emails.get(position), mImageLoader);
        }
        else if (frag==222){
            // resortVideo keeps plain arrays, so it is indexed directly rather than through get.
            String title=resortVideo.ids[position];
            if(title.length()>30) title=title.substring(0,30);
            holder.imageTitle.setText(title);
            // The Vds entry at this position serves as the video id in the thumbnail address.
            holder.image.setImageUrl("http://img.youtube.com/vi/"+resortVideo.Vds[position]+"/hqdefault.jpg", mImageLoader);
        }
        else if (frag==15){
            String title=JsonParse15.ids.get(position);
            if(title.length()>30) title=title.substring(0,30);
            holder.imageTitle.setText(title);
            holder.image.setImageUrl(JsonParse15.emails.get(position), mImageLoader);
        }

        return row;
    }

    static class ViewHolder {
        TextView imageTitle;
        NetworkImageView image;
    }

}
