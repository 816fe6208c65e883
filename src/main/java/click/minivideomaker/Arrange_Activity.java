/*
 * Shows the picked image paths from Utils.Select_Image_Uri in a numbered grid and lets the user
 * reorder them. The list is changed in place, so every later screen that reads it sees the new
 * slide order. A two-tap state in selectedPosition drives the reordering: the first tap marks a
 * cell and the second swaps the two. After each tap the whole grid is redrawn so that the
 * highlight and the numbers follow the list. Next opens VideoPlay_Activity and leaves this screen
 * on the back stack.
 */
package click.minivideomaker;

import Utility.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Collections;

/**
 * Shows the picked images in slide order. Tapping one image and then another swaps the two; Next
 * goes on to the video settings.
 */
public class Arrange_Activity extends Activity {
    GridView arrangeGrid;
    ArrangeAdapter adapter;
    /**
     * Position of the first image of a swap, or -1 while none is chosen.
     */
    int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange);

        arrangeGrid = (GridView) findViewById(R.id.arrangeGrid);
        adapter = new ArrangeAdapter();
        arrangeGrid.setAdapter(adapter);
        arrangeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The first tap only records the position. The highlight comes from getView
                // comparing each cell with selectedPosition once the grid redraws.
                if (selectedPosition == -1) {
                    selectedPosition = position;
                } else {
                    // Swaps the two entries of the shared list. For example, [a, b, c] tapped at 0
                    // then 2 becomes [c, b, a]. Tapping the same cell twice swaps it with itself,
                    // so the list stays as it was and the mark is cleared.
                    Collections.swap(Utils.Select_Image_Uri, selectedPosition, position);
                    selectedPosition = -1;
                }
                // Without this redraw the numbers and the highlight would keep showing the old
                // order.
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Arrange_Activity.this, VideoPlay_Activity.class));
            }
        });
    }

    class ArrangeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return Utils.Select_Image_Uri.size();
        }

        @Override
        public Object getItem(int position) {
            return Utils.Select_Image_Uri.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused, so every field below must be set on each call and not
            // only on inflate.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.arrange_item, parent, false);
            }
            ImageView image = (ImageView) convertView.findViewById(R.id.arrangeImage);
            TextView number = (TextView) convertView.findViewById(R.id.arrangeNumber);
            // Numbers are 1-based slide positions taken from the list index, so they stay correct
            // after any swap.
            number.setText(String.valueOf(position + 1));
            // Only the cell equal to selectedPosition gets the selected colour. When
            // selectedPosition is -1, no cell matches.
            number.setBackgroundResource(position == selectedPosition ? R.color.selected : R.color.number);
            Glide.with(Arrange_Activity.this).load(new File(Utils.Select_Image_Uri.get(position))).into(image);
            return convertView;
        }
    }
}
