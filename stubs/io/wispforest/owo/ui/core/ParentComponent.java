// owo-lib stand-in: a component with children.
package io.wispforest.owo.ui.core;

public interface ParentComponent extends Component {
}
