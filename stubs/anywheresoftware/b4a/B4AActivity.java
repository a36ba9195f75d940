// This project's replacement of B4A's B4AActivity (Core library): the type of a B4A activity.
package anywheresoftware.b4a;

public interface B4AActivity {
}
