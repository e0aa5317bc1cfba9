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
    private int frgn;
    ImageLoader mImageLoader;

    public playerGrid(Context context,
                      int layoutResourceId, ArrayList ll ,int frg) {
        super(context, layoutResourceId,  ll);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.frgn= frg;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new ViewHolder();


            holder.imageTitle = (TextView) row.findViewById(R.id.text);

            holder.image = (NetworkImageView) row.findViewById(R.id.image);

            row.setTag(holder);

        } else {
            holder = (ViewHolder) row.getTag();
        }
        mImageLoader = VolleySingleton.getInstance().getImageLoader();

        if (frgn==12) {
            String sgh=JsonParse12.ids.get(position);
            if(sgh.length()>30) sgh=sgh.substring(0,30);
            holder.imageTitle.setText(sgh);
            holder.image.setImageUrl(JsonParse12.emails.get(position), mImageLoader);
        }
        else if (frgn==122) {
            String sgh=searchJson.ids.get(position);
            if(sgh.length()>30) sgh=sgh.substring(0,30);
            holder.imageTitle.setText(sgh);
            holder.image.setImageUrl(searchJson.emails.get(position), mImageLoader);
        }
        else if (frgn==1222) {
            String sgh=MainActivity4.ids.get(position);
            if(sgh.length()>30) sgh=sgh.substring(0,30);
            holder.imageTitle.setText(sgh);
            holder.image.setImageUrl("http://img.youtube.com/vi/"+MainActivity4.names.get(position)+"/hqdefault.jpg", mImageLoader);
        }
        else if(frgn==13){
            String sgh=JsonParse13.ids.get(position);
            if(sgh.length()>30) sgh=sgh.substring(0,30);
            holder.imageTitle.setText(sgh);
            holder.image.setImageUrl(JsonParse13.emails.get(position), mImageLoader);
        }
        else if (frgn==14){
            String sgh=JsonParse14.ids.get(position);
            if(sgh.length()>30) sgh=sgh.substring(0,30);
            holder.imageTitle.setText(sgh);
            holder.image.setImageUrl(JsonParse14.emails.get(position), mImageLoader);
        }
        else if (frgn==222){
            String sgh=resortVideo.ids[position];
            if(sgh.length()>30) sgh=sgh.substring(0,30);
            holder.imageTitle.setText(sgh);
            holder.image.setImageUrl("http://img.youtube.com/vi/"+resortVideo.Vds[position]+"/hqdefault.jpg", mImageLoader);
        }
        else if (frgn==15){
            String sgh=JsonParse15.ids.get(position);
            if(sgh.length()>30) sgh=sgh.substring(0,30);
            holder.imageTitle.setText(sgh);
            holder.image.setImageUrl(JsonParse15.emails.get(position), mImageLoader);
        }

        return row;
    }

    static class ViewHolder {
        TextView imageTitle;
        NetworkImageView image;
    }

}
