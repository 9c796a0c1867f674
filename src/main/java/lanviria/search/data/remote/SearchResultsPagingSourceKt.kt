package lanviria.search.data.remote
