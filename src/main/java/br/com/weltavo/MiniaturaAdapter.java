/*
 * Binds a list of miniature beans to list rows, writing each bean's code and name into text fields
 * and clearing the row's image. The layout resource id passed to the constructor is inflated only
 * when the list hands over no recycled row.
 */
package br.com.weltavo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.weltavo.bean.MiniatureBean;

import java.util.List;

public class MiniaturaAdapter extends ArrayAdapter<MiniatureBean> {
    Context context;
    int id;
    List<MiniatureBean> lista;

    public MiniaturaAdapter(Context context, int id, List<MiniatureBean> lista) {
        super(context, id, lista);
        this.context = context;
        this.lista = lista;
        this.id = id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused; code, name and image are all reset below, so nothing stale
        // carries over.
        View listItem = convertView;
        if (null == listItem) {
            LayoutInflater inflater = LayoutInflater.from(context);
            listItem = inflater.inflate(id, parent, false);
        }
        TextView textCode = (TextView) listItem.findViewById(R.id.codeField);
        TextView textName = (TextView) listItem.findViewById(R.id.nameField);
        ImageView image = (ImageView) listItem.findViewById(R.id.miniatureImage);

        MiniatureBean item = lista.get(position);
        textCode.setText(item.getCode());
        textName.setText(item.getName());
        image.setImageBitmap(null);

        return listItem;
    }
}
