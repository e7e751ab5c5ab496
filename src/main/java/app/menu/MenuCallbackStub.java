package app.menu;

import androidx.appcompat.view.menu.i_2;

public class MenuCallbackStub implements i_2 {
}
