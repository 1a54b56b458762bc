/*
 * Shows a list of sent comments through a SentCommentListPresenter: newInstance puts the list in
 * the arguments as a Parceler wrapper, onCreate unwraps it, and onCreateView builds the presenter
 * from it and binds it as the layout's comment variable.
 */
package com.gallazo.app.android.ui.comment.view.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallazo.app.android.R;
import com.gallazo.app.android.binding2.FragmentEvaluateOfMyBinding;
import com.gallazo.app.android.network.response.CommentResponse;
import com.gallazo.app.android.ui.base.AbstractActivity;
import com.gallazo.app.android.ui.comment.presenter.SentCommentListPresenter;
import com.gallazo.app.android.util.DividerFactory;

import java.util.List;

import org.parceler.Parcels;

/**
 * Same pattern as EvaluateOfMeFragment, but it uses SentCommentListPresenter and its own layout and
 * binding.
 */
public class EvaluateOfMyFragment extends Fragment {

    private static final String EXTRA_NAME_COMMENTS = "_comments";


    private SentCommentListPresenter viewModel;
    private List<CommentResponse.Comment> comments;

    public static EvaluateOfMyFragment newInstance(List<CommentResponse.Comment> comments) {
        EvaluateOfMyFragment fragment = new EvaluateOfMyFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_NAME_COMMENTS, Parcels.wrap(comments));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The unchecked cast relies on the wrapper under this key having been made from a List
            // of comments by newInstance.
            comments = (List<CommentResponse.Comment>) Parcels.unwrap(arguments.getParcelable(EXTRA_NAME_COMMENTS));
        }
    }

    /**
     * Only reaches the view after onCreateView has made the presenter; earlier calls are lost.
     */
    public void setComments(List<CommentResponse.Comment> comment) {
        if (viewModel != null) {
            viewModel.setComments(comment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentEvaluateOfMyBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_evaluate_of_my, container, false);
        binding.recyclerView.addItemDecoration(DividerFactory.createDivider(getActivity(), 10, R.color.color_divider_topic));
            // The presenter needs an AbstractActivity host; under any other activity viewModel
            // stays null, the binding has no comment variable, and setComments and
            // onRefreshComplete do nothing.
            if (getActivity() instanceof AbstractActivity) {
                viewModel = new SentCommentListPresenter((AbstractActivity) getActivity(), comments, binding);
                binding.setComment(viewModel);
        }
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Called by the owner when its refresh finishes; ignored until the presenter exists.
     */
    public void onRefreshComplete() {
        if (viewModel != null) {
            viewModel.finishRefresh();
        }
    }
}
