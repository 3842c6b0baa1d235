package androidx.databinding;

/** The component interface the data-binding compiler normally generates; the app binds no adapters. */
public interface DataBindingComponent {
}
